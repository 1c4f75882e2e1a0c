package app.ui.matrix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable card with a name, a draw count and a list of position meanings.
 */
public class MatrixCard implements Parcelable {

    public String name;

    public int number;

    public List<String> infos;

    public MatrixCard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order (name, number, infos) must stay in step with MatrixCard(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.number);
        // A null infos list is written as a null marker and comes back as null.
        dest.writeStringList(this.infos);
    }

    public MatrixCard(Parcel in) {
        this.name = in.readString();
        this.number = in.readInt();
        this.infos = in.createStringArrayList();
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
