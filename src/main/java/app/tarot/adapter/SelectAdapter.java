/*
 * Lists SelectBean entries by name and puts a badge on pro entries. A tap on a pro entry opens a
 * rate dialog when AppApplication.isPro is false. Any other tap starts SelectCardReadActivity with
 * the entry attached as a Parcelable extra. listener is cast to SelectFragment in both branches,
 * so it must hold one before a tap. That fragment's context hosts both the dialog and the intent.
 */
package app.tarot.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tarot.dialog.RateDialog;

import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.activity.SelectCardReadActivity;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;
import com.obneren.tarotcard.tarotreading.application.view.SelectFragment;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public SelectListener listener;
    public List<SelectBean> items;

    public SelectAdapter(Context context, List<SelectBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectAdapter.SelectHolder selectHolder = (SelectAdapter.SelectHolder) holder;
        SelectBean item = items.get(position);
        selectHolder.nameText.setText(item.name);
        // Both branches set the badge so recycled rows do not keep a badge from another entry.
        if (item.pro) {
            selectHolder.proIcon.setVisibility(View.VISIBLE);
        } else {
            selectHolder.proIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_love_select_bean, parent, false);
        return new SelectAdapter.SelectHolder(view);
    }

    public class SelectHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView proIcon;


        public SelectHolder(View itemView) {
            super(itemView);
            ImageView icon = (ImageView) itemView.findViewById(R.id.love_select_icon);
            nameText = (TextView) itemView.findViewById(R.id.love_select_name);
            proIcon = (ImageView) itemView.findViewById(R.id.love_select_pro);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips NO_POSITION (-1) taps and indexes past the list end.
                    if (position > -1 && position < items.size()) {
                        SelectBean bean = items.get(position);
                        // Free entries always open. Pro entries open only once
                        // AppApplication.isPro is true.
                        if (bean.pro && !AppApplication.isPro) {
                            // locked pro item: offer the rate dialog instead
                            SelectFragment fragment = (SelectFragment) listener;
                            new RateDialog(fragment.context, R.style.rate_style).show();
                        } else {
                            SelectFragment fragment = (SelectFragment) listener;
                            Intent intent = new Intent(fragment.context, SelectCardReadActivity.class);
                            // SelectCardReadActivity must read the value 2 under "SELECT_CARD" and
                            // the bean under "selectCardBean" using these same keys.
                            intent.putExtra("SELECT_CARD", 2);
                            // The bean is parceled through SelectBean.writeToParcel, so the
                            // activity receives only the fields written there.
                            intent.putExtra("selectCardBean", bean);
                            fragment.startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    public interface SelectListener {
    }
}
