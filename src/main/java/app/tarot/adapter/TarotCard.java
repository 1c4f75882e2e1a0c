/*
 * Describes one card in a reading by name, image, orientation, meaning and number, and travels
 * between components as a Parcelable. writeToParcel writes the five fields in declaration order.
 * The Parcel constructor reads them back in that same order, so the two must change together.
 */
package app.tarot.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class TarotCard implements Parcelable {
    public String name;
    /**
     * A string here, unlike the int imageName of ReadResult. ReadResultAdapter hands it to Glide
     * as the image source.
     */
    public String imageName;
    // 1 when the card is drawn upside down
    public int reversed = 0;
    public String meaning;
    public int number;

    public TarotCard() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageName);
        dest.writeInt(reversed);
        dest.writeString(meaning);
        dest.writeInt(number);
    }

    public TarotCard(Parcel in) {
        name = in.readString();
        imageName = in.readString();
        reversed = in.readInt();
        meaning = in.readString();
        number = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TarotCard> CREATOR = new Creator<TarotCard>() {
        @Override
        public TarotCard createFromParcel(Parcel in) {
            return new TarotCard(in);
        }

        @Override
        public TarotCard[] newArray(int size) {
            return new TarotCard[size];
        }
    };
}
