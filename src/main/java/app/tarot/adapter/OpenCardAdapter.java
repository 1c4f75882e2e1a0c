/*
 * Lists MatrixCard names and highlights the one the user taps. selectedPosition decides which row
 * gets the selected text state and the pressed background. A tap stores the position and casts
 * listener to MatrixActivity. It shows the activity's reading label, wired to a ShowCardClick for
 * that card, hides the prompt, and rebinds the list so only the new pick is highlighted.
 */
package app.tarot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.matrix.MatrixCard;
import app.tarot.listener.ShowCardClick;

import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.activity.MatrixActivity;

import java.util.List;

public class OpenCardAdapter extends RecyclerView.Adapter {

    /**
     * -1 means nothing is highlighted.
     */
    public int selectedPosition = -1;

    public Context context;
    public OpenCardListener listener;
    public List<MatrixCard> items;


    public OpenCardAdapter(Context context, List<MatrixCard> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OpenCardHolder cardHolder = (OpenCardHolder) holder;
        MatrixCard matrixCard = items.get(position);
        cardHolder.nameText.setText(matrixCard.name);
        // Both branches reset the text state and background because recycled holders keep whatever
        // an earlier position set.
        if (selectedPosition == position) {
            // setSelected puts the TextView into its selected state, which state-list colors and
            // marquee scrolling respond to.
            cardHolder.nameText.setSelected(true);
            cardHolder.nameParent.setBackgroundResource(R.drawable.item_open_name_bg_pressed);

        } else {
            cardHolder.nameText.setSelected(false);
            cardHolder.nameParent.setBackgroundResource(R.drawable.item_open_name_bg);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_card, parent, false);
        return new OpenCardHolder(view);
    }

    public class OpenCardHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ConstraintLayout nameParent;

        public OpenCardHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.open_name);
            nameParent = itemView.findViewById(R.id.open_name_parent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips NO_POSITION (-1) taps and stale indexes beyond the list.
                    if (position > -1 && position < items.size()) {
                        selectedPosition = position;
                        MatrixCard matrixCard = items.get(position);
                        MatrixActivity activity = (MatrixActivity) listener;
                        // A null entry still becomes the highlighted row, but the activity's label
                        // and prompt stay as they were.
                        if (matrixCard != null) {
                            activity.readingLabel.setVisibility(View.VISIBLE);
                            activity.promptView.setVisibility(View.GONE);
                            activity.readingLabel.setOnClickListener(new ShowCardClick(activity, matrixCard));
                        }
                        // This runs even when the card is null, so the highlight moves in both
                        // cases.
                        OpenCardAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    public interface OpenCardListener {
    }
}
