/*
 * Shows the settings screen: privacy policy, rating, share, contact and notification rows, plus a
 * version label. Each row's click is handled by a separate listener that is given this fragment.
 * The notification icon shows the shared MainActivity.notification flag as it was when the view
 * was created. showRateDialog opens the rating dialog for a given fragment instance.
 */
package com.obneren.tarotcard.tarotreading.application.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.listener.SendFeedbackListener;
import app.ui.listener.OpenWebsiteListener;
import app.ui.listener.ShareClickListener;
import app.ui.listener.HomeSetDialogClickListener;
import app.ui.listener.NotificationToggleListener;
import app.tarot.dialog.RateDialog;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;

public class HomeSetFragment extends Fragment {
    public ConstraintLayout privacyPolicyLayout;
    public ConstraintLayout ratingLayout;
    public ConstraintLayout shareLayout;
    public ConstraintLayout contactUsLayout;
    public TextView versionText;
    public ConstraintLayout notificationLayout;
    public ImageView notificationImage;
    public static final int DEFAULT_INDEX = 0;

    public HomeSetFragment()
    {
        // Required empty public constructor
    }

    /**
     * Uses the fragment's context for the dialog, so it must be called while the fragment is
     * attached, because getContext returns null otherwise.
     */
    public static void showRateDialog(HomeSetFragment fragment)
    {
        new RateDialog(fragment.getContext(), R.style.rate_style).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater ,
            ViewGroup container ,
            Bundle savedInstanceState
    )
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home_set , container , false);

        privacyPolicyLayout = rootView.findViewById(R.id.top_privacyPolicy);
        ratingLayout = rootView.findViewById(R.id.top_rating);
        shareLayout = rootView.findViewById(R.id.top_share);
        contactUsLayout = rootView.findViewById(R.id.top_contact_us);
        versionText = rootView.findViewById(R.id.app_version);
        // The version shown is this fixed string, not a value read from the installed package.
        String version= "2.2.1";
        versionText.setText(version);
        notificationLayout = rootView.findViewById(R.id.top_notification);
        notificationImage=rootView.findViewById(R.id.notification);
        // A flag value of 1 selects the notification_off image; 0 or any other value selects
        // notification_on.
        int light=MainActivity.notification;
        if (light == 1)
        {
            notificationImage.setBackgroundResource(R.mipmap.notification_off);
        } else
        {
            notificationImage.setBackgroundResource(R.mipmap.notification_on);
        }

        // Each of the five rows gets its own listener, each built with this fragment. The icon
        // chosen above reflects only the state when the view was created.
        contactUsLayout.setOnClickListener(new SendFeedbackListener(HomeSetFragment.this));

        privacyPolicyLayout.setOnClickListener( new OpenWebsiteListener(HomeSetFragment.this));
        shareLayout.setOnClickListener(new ShareClickListener(HomeSetFragment.this));
        ratingLayout.setOnClickListener(new HomeSetDialogClickListener(HomeSetFragment.this));
        notificationLayout.setOnClickListener(new NotificationToggleListener(HomeSetFragment.this));
        return rootView;
    }

    /**
     * Plain delegation to Fragment.getContext, which returns null when the fragment is detached.
     * showRateDialog goes through this override.
     */
    @Override
    public Context getContext()
    {
        return super.getContext();
    }
}
