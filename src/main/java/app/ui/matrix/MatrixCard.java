package app.ui.matrix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable card with a label, a level and a list of tag strings.
 */
public class MatrixCard implements Parcelable {

    public String label;

    public int level;

    public List<String> tags;

    public MatrixCard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order (label, level, tags) must stay in step with MatrixCard(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.level);
        // A null tags list is written as a null marker and comes back as null.
        dest.writeStringList(this.tags);
    }

    public MatrixCard(Parcel in) {
        this.label = in.readString();
        this.level = in.readInt();
        this.tags = in.createStringArrayList();
    }

    public static final Creator<MatrixCard> CREATOR = new Creator<MatrixCard>() {
        @Override
        public MatrixCard createFromParcel(Parcel source) {
            return new MatrixCard(source);
        }

        @Override
        public MatrixCard[] newArray(int size) {
            return new MatrixCard[size];
        }
    };
}
