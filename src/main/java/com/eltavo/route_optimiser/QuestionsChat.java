/*
 * Provides a clickable help view that inflates the questions_chat layout into itself. Every
 * constructor inflates first and then calls setup, which binds the image and text views and sets
 * the Roboto-Medium font. Setup also installs a click handler that boots Intercom if needed, opens
 * a message composer prefilled with a question about logging in, and makes Intercom's in-app
 * messages and launcher visible. setColor and setTypeFace depend on setup having bound the views,
 * which the constructors guarantee.
 */
package com.eltavo.route_optimiser;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.intercom.android.sdk.experimental.Intercom;
import io.intercom.android.sdk.experimental.IntercomSettings;

public class QuestionsChat extends ConstraintLayout {
    ImageView image;
    TextView text;

    public QuestionsChat(Context context) {
        super(context);
        inflate(context, R.layout.questions_chat, this);
        setup();
    }

    public QuestionsChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.questions_chat, this);
        setup();
    }

    public QuestionsChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.questions_chat, this);
        setup();
    }

    /**
     * A single color tints both the label text and the icon, through a color filter, so the two
     * stay matched.
     */
    public void setColor(int color) {
        text.setTextColor(color);
        image.setColorFilter(color);
    }

    public void setTypeFace(Typeface typeface) {
        text.setTypeface(typeface);
    }

    public void setup() {
        image = findViewById(R.id.questions_image);
        text = findViewById(R.id.questions_text);

        text.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boot Intercom if it isn't running yet
                if (!Intercom.isBooted()) {
                    Intercom.boot((Application) getContext().getApplicationContext(),
                            (new IntercomSettings())
                                    .withApiKey("YOUR_INTERCOM_API_KEY")
                                    .withAppId("YOUR_INTERCOM_APP_ID"));
                }

                Intercom.client().displayMessageComposer("Hi, I have questions about the need to login.");

                Intercom.client().setInAppMessageVisibility(io.intercom.android.sdk.Intercom.Visibility.VISIBLE);
                Intercom.client().setLauncherVisibility(io.intercom.android.sdk.Intercom.Visibility.VISIBLE);
            }
        });
    }
}
