/*
 * Produces one row of item_start_list per StartItem without binding any data to it, so each row's
 * look comes entirely from the layout. onCreateViewHolder replaces the context field with the
 * parent's context before inflating.
 */
package app.tarot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obneren.tarotcard.tarotreading.application.R;

import java.util.List;

public class StartAdapter extends RecyclerView.Adapter {

    public List<StartItem> items;
    public Context context;

    /**
     * Takes the list first and the context second, the reverse of most adapters in this package.
     */
    public StartAdapter(List<StartItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows carry no per-item data, so binding has nothing to set.
        StartHolder startHolder = (StartHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StartHolder holder = null;
        context = parent.getContext();
        if (context != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_list, parent, false);
            holder = new StartHolder(view);
        }
        return holder;

    }

    public class StartHolder extends RecyclerView.ViewHolder {


        public StartHolder(View itemView) {
            super(itemView);
        }
    }
}
