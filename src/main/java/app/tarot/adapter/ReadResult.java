package app.tarot.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable reading result. Most sections pair a text with an int score, but spiritScore is a
 * String.
 */
public class ReadResult implements Parcelable {

    public String title;
    public int imageName;

    public String uprightText;
    public String reversedText;

    public String loveText;
    public String careerText;
    public String wealthText;
    public String healthText;
    public String spiritText;
    public int loveScore;
    public int careerScore;
    public int wealthScore;
    public int healthScore;
    public String spiritScore;

    public String adviceText;
    public int adviceScore;
    public String luckText;
    public int luckScore;
    public String toolText;
    public int toolScore;
    public int moneyScore;

    public String summaryText;
    public String detailText;

    public int rating;


    public ReadResult() {
    }



    /**
     * The write order must match the Parcel constructor field for field. It differs from
     * declaration order (healthText comes before wealthText, luckScore before luckText), so
     * reorder both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(imageName);
        dest.writeString(uprightText);
        dest.writeString(reversedText);
        dest.writeString(loveText);
        dest.writeString(careerText);
        dest.writeString(healthText);
        dest.writeInt(loveScore);
        dest.writeInt(careerScore);
        dest.writeString(wealthText);
        dest.writeString(spiritText);
        dest.writeInt(healthScore);
        dest.writeInt(wealthScore);
        dest.writeString(spiritScore);
        dest.writeString(adviceText);
        dest.writeInt(adviceScore);
        dest.writeInt(luckScore);
        dest.writeString(luckText);
        dest.writeString(toolText);
        dest.writeInt(toolScore);
        dest.writeInt(moneyScore);
        dest.writeString(summaryText);
        dest.writeString(detailText);
        dest.writeInt(rating);
    }

    /**
     * Reads in exactly the order writeToParcel writes. One mismatch shifts every later field to
     * the wrong value or type.
     */
    public ReadResult(Parcel source) {
        title = source.readString();
        imageName = source.readInt();
        uprightText = source.readString();
        reversedText = source.readString();
        loveText = source.readString();
        careerText = source.readString();
        healthText = source.readString();
        loveScore = source.readInt();
        careerScore = source.readInt();
        wealthText = source.readString();
        spiritText = source.readString();
        healthScore = source.readInt();
        wealthScore = source.readInt();
        spiritScore = source.readString();
        adviceText = source.readString();
        adviceScore = source.readInt();
        luckScore = source.readInt();
        luckText = source.readString();
        toolText = source.readString();
        toolScore = source.readInt();
        moneyScore = source.readInt();
        summaryText = source.readString();
        detailText = source.readString();
        rating = source.readInt();
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ReadResult> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return new ReadResult(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ReadResult[size];
        }
    };


}
