package app.ui.matrix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable group with a name, an icon URL, a sort index and its MatrixCard children.
 */
public class MatrixGroup implements Parcelable {

    public String name;

    public String iconUrl;

    public int sortIndex;

    public boolean pro = false;

    public List<MatrixCard> subItems;

    public MatrixGroup() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order (name, iconUrl, sortIndex, subItems) must match the read order in
     * MatrixGroup(Parcel), or fields are read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.sortIndex);
        dest.writeTypedList(this.subItems);
    }

    public MatrixGroup(Parcel in) {
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.sortIndex = in.readInt();
        // MatrixCard.CREATOR must be non-null before this runs, since it rebuilds each child.
        this.subItems = in.createTypedArrayList(MatrixCard.CREATOR);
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
