/*
 * A dialog announcing a free trial of a given number of days. The three-argument constructor
 * inflates the layout, applies fonts and texts, boots Intercom if needed, and routes the button,
 * the more-info link and dismissal to an OnDialogSubmitListener. The other two constructors only
 * call super, so they leave the view fields and listener null.
 */
package com.eltavo.route_optimiser;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.intercom.android.sdk.experimental.Intercom;
import io.intercom.android.sdk.experimental.IntercomSettings;

public class TrialDialog extends Dialog {

    TextView title;
    TextView info;
    TextView buttonText;
    TextView moreInfo;
    ImageView headerImage;
    CardView button;
    TextView questions;

    OnDialogSubmitListener listener;

    boolean timeTest;

    boolean dialogTest;

    /**
     * Only sets cancel behaviour; no views are looked up.
     */
    protected TrialDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only applies the theme; no views are looked up.
     */
    public TrialDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public TrialDialog(@NonNull Context context, final int days, final OnDialogSubmitListener listener) {
        super(context);

        setContentView(R.layout.trial_dialog);
        // Widens the window to the full screen width and removes its default background.
        getWindow().getAttributes().width = Utils.getScreenWidth(getContext());
        getWindow().setBackgroundDrawable(null);

        this.listener = listener;

        this.dialogTest = dialogTest;

        title = findViewById(R.id.trial_dialog_title);
        info = findViewById(R.id.trial_dialog_info);
        buttonText= findViewById(R.id.trial_dialog_button_text);
        moreInfo= findViewById(R.id.trial_dialog_more_info);
        questions= findViewById(R.id.trial_dialog_questions);
        button = findViewById(R.id.trial_dialog_button);
        headerImage = findViewById(R.id.trial_dialog_header);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubmit(TrialDialog.this);

            }
        });

        buttonText.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Bold"));
        moreInfo.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Bold"));
        questions.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Regular"));
        title.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));
        info.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Regular"));




        // Intercom is booted at most once per process, before the questions link calls
        // Intercom.client().
        if (!Intercom.isBooted()) {
            Intercom.boot((Application) getContext().getApplicationContext(), new IntercomSettings()
                    .withApiKey("YOUR_INTERCOM_API_KEY")
                    .withAppId("YOUR_INTERCOM_APP_ID"));
        }


        // Opens the Intercom composer with a message that mentions the trial length.
        questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intercom.client().displayMessageComposer("Hi, I have question about the free " + days + " day trial.");
            }
        });

        questions.setPaintFlags(questions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The link is underlined and then hidden, so its handler runs only if the view is made
        // visible again.
        questions.setVisibility(View.GONE);

        title.setText("You now have " + days + " days of Circuit for free");
        info.setText("When the trial is up, you’ll have to pick one of our subscription plans to continue optimizing routes.\n\nThe trial will not automatically renew.");

        moreInfo.setVisibility(View.VISIBLE);
        moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreInfo(TrialDialog.this);

            }
        });

        headerImage.setImageResource(R.drawable.trial_header);

        // Every dismissal also calls onSubmit, so a listener that dismisses the dialog from
        // onSubmit is called a second time.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onSubmit(TrialDialog.this);
            }
        });
    }

    /**
     * Callbacks for the main button or dismissal, and for the more-info link.
     */
    public interface OnDialogSubmitListener {
        void onSubmit(TrialDialog dialog);
        void onMoreInfo(TrialDialog dialog);
    }
}
