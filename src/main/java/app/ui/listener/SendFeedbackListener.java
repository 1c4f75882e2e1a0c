/*
 * Click handler that builds an email send intent with a fixed recipient, subject and body. It
 * wraps the intent in a chooser so the user picks an email app each time, then starts it from the
 * HomeSetFragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.fragment.HomeSetFragment;

public class SendFeedbackListener implements View.OnClickListener {

    public final HomeSetFragment fragment;

    public SendFeedbackListener(HomeSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Failures from building or starting the chooser are printed and swallowed, so the click
        // has no visible effect if nothing can be started.
        try {
            // 要发送的邮件内容
            Intent intent = new Intent(Intent.ACTION_SEND);
            // 设置邮件格式
            intent.setType("message/rfc822");
            // 设置邮件地址
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[] { "feedback@mail.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for -TarotCard");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Please input your suggestions and we will listen carefully!");
            // 调用系统的邮件系统
            fragment.startActivity(Intent.createChooser(intent,
                    "Select email application."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
