/*
 * RecyclerView adapter that shows MatrixGroup rows, each with an icon Glide loads from its URL,
 * its name and a pro badge. A row click goes to the OnCardClickListener field, which picks the
 * normal or locked callback based on the group's pro flag and the app-wide AppApplication.isPro.
 * The listener has no setter or constructor argument here. It must be assigned before any row is
 * clicked, or the click throws.
 */
package app.ui.matrix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import java.util.List;

public class MagicMatrixAdapter extends RecyclerView.Adapter {

    /**
     * Shared by binding and click handling, so positions given to the listener index this same
     * list.
     */
    public List<MatrixGroup> items;

    public Context context;

    /**
     * Read without a null check on every row click, so it must be set before the list is
     * interactive.
     */
    public OnCardClickListener listener;

    public MagicMatrixAdapter(Context context, List<MatrixGroup> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        MatrixGroup item = items.get(position);

        Glide.with(context)
                .load(item.iconUrl)
                .into(itemViewHolder.icon);
        itemViewHolder.nameText.setText(item.name);

        // Visibility is set in both branches because recycled holders keep the previous row's
        // state, so a badge from an earlier pro row would otherwise stay on a free row.
        if (item.pro) {
            itemViewHolder.proBadge.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.proBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_magic_matrix_list, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView nameText;

        public ImageView proBadge;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.magic_matrix_icon);
            nameText = (TextView) itemView.findViewById(R.id.magic_matrix_name);
            proBadge = (ImageView) itemView.findViewById(R.id.magic_matrix_pro);

            // Attached once per holder rather than per bind, so it looks up the current position
            // at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // getAdapterPosition returns -1 while the holder has no position, for example
                    // during removal, and the upper bound drops stale positions past the end of
                    // the list.
                    if (pos > -1 && pos < items.size()) {
                        // pro items stay locked unless the app is unlocked
                        if (items.get(pos).pro && !AppApplication.isPro) {
                            // For example, a pro group at position 3 with isPro false calls
                            // onLockedItemClick(3), and once isPro is true the same tap calls
                            // onItemClick(3).
                            listener.onLockedItemClick(pos);
                        } else {
                            listener.onItemClick(pos);
                        }
                    }
                }
            });
        }
    }

    /**
     * Both callbacks receive the adapter position, which the receiver can use to index items.
     */
    public interface OnCardClickListener {
        void onItemClick(int position);

        void onLockedItemClick(int position);
    }

}
