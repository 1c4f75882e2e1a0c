/*
 * Produces one row of item_start_list_2 per StartItem with nothing bound, so every row looks the
 * same. Unlike StartAdapter, it inflates with the context passed in, which must therefore be
 * non-null.
 */
package app.tarot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obneren.tarotcard.tarotreading.application.R;

import java.util.List;

public class StartCardAdapter extends RecyclerView.Adapter {
    public List<StartItem> items;

    public Context context;

    /**
     * The argument order is list then context, the same as StartAdapter.
     */
    public StartCardAdapter(List<StartItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StartCardHolder startCardHolder =(StartCardHolder)holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_start_list_2,parent,false);
        return new StartCardHolder(view);
    }

    public class StartCardHolder extends RecyclerView.ViewHolder {


        public StartCardHolder(final View itemView) {
            super(itemView);
        }
    }
}
