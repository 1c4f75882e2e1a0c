/*
 * Shows the cards of a reading as images, draws reversed cards upside down and marks one chosen
 * position. The card list and the marked index both come from the constructor. Rows do not react
 * to taps.
 */
package app.tarot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.obneren.tarotcard.tarotreading.application.R;

import java.util.List;

public class ReadResultAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TarotCard> cards;
    // position whose marker is shown
    public int selectedIndex;

    /**
     * selectedNum is stored as selectedIndex. A value outside 0..size-1, such as -1, marks no row.
     */
    public ReadResultAdapter(Context context, List<TarotCard> cards, int selectedNum) {
        this.context = context;
        this.cards = cards;
        this.selectedIndex = selectedNum;

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReadResultHolder readResultHolder = (ReadResultHolder) holder;
        TarotCard card = cards.get(position);
        // Only the value 1 counts as reversed. Both branches set the rotation because holders are
        // recycled.
        if (card.reversed == 1) {
            readResultHolder.icon.setRotation(180f);
        } else {
            readResultHolder.icon.setRotation(0f);
        }
        // Glide uses the imageName string as the image source. Glide.with(context) ties the
        // request to that context's lifecycle.
        Glide.with(context).load(card.imageName).into(readResultHolder.icon);

        // Both branches set visibility so a recycled row does not keep another position's marker.
        if (selectedIndex == position) {
            readResultHolder.pointView.setVisibility(View.VISIBLE);
        } else {
            readResultHolder.pointView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the constructor context, which must therefore be non-null.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_read_result_list, parent, false);
        return new ReadResultHolder(view);
    }


    public class ReadResultHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public View pointView;


        public ReadResultHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.card_icon);
            pointView = itemView.findViewById(R.id.card_point);

        }
    }

}
