/*
 * Holds a named entry with a description, a list of TarotCard objects and a pro flag, and moves
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle name,
 * description and cards in the same order.
 */
package app.tarot.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectBean implements Parcelable {
    public String name;
    public String description;
    public List<TarotCard> cards;
    public boolean pro = false;

    public SelectBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        // writeTypedList pairs with createTypedArrayList below, which rebuilds each card through
        // TarotCard.CREATOR. A null list is written as -1 and read back as null.
        dest.writeTypedList(cards);
    }

    public SelectBean(Parcel in) {
        name = in.readString();
        description = in.readString();
        cards = in.createTypedArrayList(TarotCard.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectBean> CREATOR = new Creator<SelectBean>() {
        @Override
        public SelectBean createFromParcel(Parcel in) {
            return new SelectBean(in);
        }

        @Override
        public SelectBean[] newArray(int size) {
            return new SelectBean[size];
        }
    };
}
