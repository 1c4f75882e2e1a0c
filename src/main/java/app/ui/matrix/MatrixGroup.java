package app.ui.matrix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable group with a name, an icon URL, an icon number and its MatrixCard children.
 */
public class MatrixGroup implements Parcelable {

    public String name;

    public String iconUrl;

    public int icon;

    public boolean pro = false;

    public List<MatrixCard> cards;

    public MatrixGroup() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order (name, iconUrl, icon, cards) must match the read order in
     * MatrixGroup(Parcel), or fields are read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.icon);
        dest.writeTypedList(this.cards);
    }

    public MatrixGroup(Parcel in) {
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.icon = in.readInt();
        // MatrixCard.CREATOR must be non-null before this runs, since it rebuilds each child.
        this.cards = in.createTypedArrayList(MatrixCard.CREATOR);
    }

    public static final Creator<MatrixGroup> CREATOR = new Creator<MatrixGroup>() {
        @Override
        public MatrixGroup createFromParcel(Parcel source) {
            return new MatrixGroup(source);
        }

        @Override
        public MatrixGroup[] newArray(int size) {
            return new MatrixGroup[size];
        }
    };

}
