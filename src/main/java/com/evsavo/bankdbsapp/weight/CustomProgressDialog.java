/*
 * Builds the whole dialog in code: a vertical card holding a spinner and a text view, placed on a
 * transparent window so only the rounded card shows. The text view starts hidden, and setMessage
 * switches it on or off, so the card shrinks to the spinner alone when there is no message.
 */
package com.evsavo.bankdbsapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner on a dark rounded card, with an optional message under it.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView messageView;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // This is 20 dp in pixels: at density 2.0 it gives 40 px of card padding, and the message
        // gets half of that (20 px) above it.
        int pad = (int) (20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte 0xCC lets the screen behind show faintly through the black card.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);

        card.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setVisibility(View.GONE);
        card.addView(messageView);

        setContentView(card);
        // Clearing the window background leaves only the card's rounded shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // Null or empty text sets GONE, so the view takes no space under the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
