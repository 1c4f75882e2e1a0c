/*
 * Carries one tarot card's reading text and values for both upright and reversed orientations, so
 * it can pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * are a pair that must stay in lockstep. The framework calls CREATOR to rebuild instances from a
 * Parcel, for example when one is read from an Intent extra. CardAdapter reads title and imageName
 * to label a row and find its image.
 */
package app.tarot.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable entry of card_list.json, its fields named after the JSON keys: stand is upright and
 * headstand reversed. reversed is 1 when a reading draws the card upside down.
 */
public class ReadResult implements Parcelable {

    public String title;
    /**
     * An int, not a file name: CardAdapter appends it and ".png" to the card asset folder, so 7
     * names 7.png.
     */
    public int imageName;

    public String information;
    public String standKey;

    public String headstandKey;
    public String standInfo;
    public String natureInfoStand;
    public String headstandInfo;
    public String natureInfoHeadstand;
    /**
     * Int values per topic (nature, work, love, friend) and orientation. Each is paired with a
     * string field of the same topic and orientation.
     */
    public int natureStand;
    public int natureHeadstand;
    public int workHeadstand;
    public int workStand;
    public String workInfoStand;

    public String workInfoHeadstand;
    public int loveStand;
    public String loveInfoStand;
    public int loveHeadstand;
    public String loveInfoHeadstand;
    public int friendStand;
    public int friendHeadstand;

    public String friendInfoStand;
    public String friendInfoHeadstand;

    public int reversed;


    /**
     * Leaves every field at its default (null or 0) for callers to fill in directly.
     */
    public ReadResult() {
    }



    /**
     * The write order must match the Parcel constructor field for field. It differs from
     * declaration order (headstandInfo comes before natureInfoStand, loveHeadstand before
     * loveInfoStand), so reorder both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(imageName);
        dest.writeString(information);
        dest.writeString(standKey);
        dest.writeString(headstandKey);
        dest.writeString(standInfo);
        dest.writeString(headstandInfo);
        dest.writeInt(natureStand);
        dest.writeInt(natureHeadstand);
        dest.writeString(natureInfoStand);
        dest.writeString(natureInfoHeadstand);
        dest.writeInt(workStand);
        dest.writeInt(workHeadstand);
        dest.writeString(workInfoStand);
        dest.writeString(workInfoHeadstand);
        dest.writeInt(loveStand);
        dest.writeInt(loveHeadstand);
        dest.writeString(loveInfoStand);
        dest.writeString(loveInfoHeadstand);
        dest.writeInt(friendStand);
        dest.writeInt(friendHeadstand);
        dest.writeString(friendInfoStand);
        dest.writeString(friendInfoHeadstand);
        dest.writeInt(reversed);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so a mismatch puts values into the wrong fields, or reads an int where a string was written.
     */
    public ReadResult(Parcel source) {
        title = source.readString();
        imageName = source.readInt();
        information = source.readString();
        standKey = source.readString();
        headstandKey = source.readString();
        standInfo = source.readString();
        headstandInfo = source.readString();
        natureStand = source.readInt();
        natureHeadstand = source.readInt();
        natureInfoStand = source.readString();
        natureInfoHeadstand = source.readString();
        workStand = source.readInt();
        workHeadstand = source.readInt();
        workInfoStand = source.readString();
        workInfoHeadstand = source.readString();
        loveStand = source.readInt();
        loveHeadstand = source.readInt();
        loveInfoStand = source.readString();
        loveInfoHeadstand = source.readString();
        friendStand = source.readInt();
        friendHeadstand = source.readInt();
        friendInfoStand = source.readString();
        friendInfoHeadstand = source.readString();
        reversed = source.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The Parcelable contract requires this: the framework looks up this static field by name to
     * rebuild ReadResult objects and arrays of them.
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
