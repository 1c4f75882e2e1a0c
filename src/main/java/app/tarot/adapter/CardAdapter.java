/*
 * Shows a list of ReadResult cards, each row an image loaded by Glide from the app's assets and a
 * title. onCreateViewHolder inflates item_cards_adapter and saves the parent's context, and
 * onBindViewHolder uses that context for Glide. Binding builds the image path from
 * MainActivity.cardType and the item's imageName. A tap passes the row's position to the listener,
 * which is cast to HomeCardFragment, so listener must hold that fragment before any tap.
 */
package app.tarot.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeCardFragment;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Glide is started with this context when a row is bound.
     */
    public Context context;
    public List<ReadResult> items;

    public CardAdapter(Context context, List<ReadResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardHolder cardHolder = (CardHolder) holder;
        ReadResult item = items.get(position);
        // A null entry leaves the row bound as it was.
        if (item == null) {
            return;
        }
        String assetUrl = "file:///android_asset/card/" + MainActivity.cardType;

        StringBuilder sb = new StringBuilder();
        sb.append(assetUrl).append("/");
        sb.append(item.imageName);
        sb.append(".png");

        String url = sb.toString();

        // rounded corners with a placeholder while loading
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(16)).placeholder(R.drawable.placeholder);
        if (context != null) {
            // Glide.with(context) ties the load to that context's lifecycle. into() replaces any
            // earlier request on the same recycled ImageView.
            RequestBuilder<Drawable> request = Glide.with(context).load(url);
            request.apply(requestOptions);
            request.into(cardHolder.icon);
        }
        if (item.title != null) {
            cardHolder.nameText.setText(item.title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardHolder holder = null;
        // This is replaced each time a holder is created, so binding uses the RecyclerView's own
        // context rather than the one passed to the constructor.
        context = parent.getContext();
        if (context != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cards_adapter, parent, false);
            holder = new CardHolder(view);
        }
        return holder;
    }

    public class CardHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameText;

        public CardHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.cards_adapter_icon);
            nameText = (TextView) itemView.findViewById(R.id.cards_adapter_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the holder is being
                    // removed or is not yet laid out. The check skips those taps and any stale
                    // index past the list end.
                    int index = getAdapterPosition();
                    if (index > -1 && index < items.size()) {
                        ((HomeCardFragment)listener).openCardMeaning(index);
                    }
                }
            });
        }
    }

    /**
     * Its declared type is the empty CardClickListener, but the click handler only uses it through
     * the cast to HomeCardFragment.
     */
    public CardClickListener listener;

    public interface CardClickListener {

    }
}
