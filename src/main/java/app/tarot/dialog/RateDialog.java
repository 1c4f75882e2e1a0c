/*
 * Shows the rating layout and wires its two buttons. The rate button tries to open this package's
 * store listing, then posts FlagBox(true) on the default EventBus and closes the dialog, whether
 * or not the listing could be opened.
 */
package app.tarot.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.R;

import app.tarot.model.FlagBox;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the user to rate the app. "Rate now" opens the store page and posts FlagBox(true), which
 * MainActivity stores as "isRated"; "Later" only closes the dialog.
 */
public class RateDialog extends Dialog {

    public RateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.rate_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getContext().getPackageName()));
                // Starting an activity from a context that is not an activity requires NEW_TASK,
                // so this flag lets the start work whatever context the dialog was built with.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When no installed app handles the market scheme, startActivity throws; the
                // exception is caught so the flag is still posted and the dialog still closes.
                try {
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new FlagBox(true));
                dismiss();
            }
        });
        findViewById(R.id.rate_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
