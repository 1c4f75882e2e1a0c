/*
 * Lays out numbered slots, one per TarotCard in items, and tracks which slot the user picked.
 * Binding shows the slot's number, and an icon frame only on the picked slot. A tap records the
 * slot in selectedPosition, hides the activity's prompt text and shows its confirm view with a
 * MatrixNumberClick for that slot. It then rebinds every row so the earlier pick loses its frame.
 * listener is cast to SelectCardReadActivity and must hold one before a tap.
 */
package app.tarot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tarot.listener.MatrixNumberClick;

import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.activity.SelectCardReadActivity;

import java.util.List;

public class MatrixAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no slot is picked, so no row shows the frame until the first tap.
     */
    public int selectedPosition = -1;
    public Context context;
    public MatrixAdapter.MatrixListener listener;
    public List<TarotCard> items;


    public MatrixAdapter(Context context, List<TarotCard> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatrixHolder matrixHolder = (MatrixHolder) holder;
        // Both branches set visibility because recycled holders may still carry a frame from
        // another position.
        if (selectedPosition == position) {
            matrixHolder.iconFrame.setVisibility(View.VISIBLE);
        } else {
            matrixHolder.iconFrame.setVisibility(View.GONE);
        }

        // Numbers are 1-based: position 0 shows "1" and position 11 shows "12".
        String numberText = "" + (position + 1);
        matrixHolder.numberText.setText(numberText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, so that context must be non-null.
        View view = LayoutInflater.from(context).inflate(R.layout.item_matrix_card, parent, false);
        return new MatrixHolder(view);
    }

    public class MatrixHolder extends RecyclerView.ViewHolder {
        public View iconFrame;
        public TextView numberText;
        public View numberBackground;

        public MatrixHolder(View itemView) {
            super(itemView);
            iconFrame = itemView.findViewById(R.id.matrix_icon_frame);
            // Hidden at creation so a new row shows no frame before its first bind.
            iconFrame.setVisibility(View.GONE);
            numberText = itemView.findViewById(R.id.matrix_number);
            numberBackground = itemView.findViewById(R.id.matrix_number_bg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips NO_POSITION (-1) taps and indexes past the list end.
                    if (position > -1 && position < items.size()) {
                        selectedPosition = position;
                        // The listener must be a SelectCardReadActivity. Its selectCards must be at
                        // least as long as items, because the same position indexes both.
                        SelectCardReadActivity activity = (SelectCardReadActivity) listener;
                        TarotCard card = activity.selectCards.get(position);
                        TextView promptText = activity.cluesView;
                        if (promptText != null) {
                            promptText.setVisibility(View.GONE);
                        }
                        TextView confirmText = activity.readingCardView;
                        if (confirmText != null) {
                            confirmText.setVisibility(View.VISIBLE);
                            // The handler receives the tapped position, so confirming acts on the
                            // slot picked last. Each tap replaces the previous handler.
                            activity.readingCardView.setOnClickListener(new MatrixNumberClick(activity, position));
                        }
                        // Rebinding all rows is what clears the frame on the previously picked
                        // slot.
                        MatrixAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    public interface MatrixListener {
    }
}
