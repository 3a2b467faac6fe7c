/*
 * A full-width overlay view that collects a title and a description. Tapping the share card hands
 * both strings to a listener, and tapping the background container removes the view from its
 * parent. Only the listener constructor inflates and wires the layout; the attribute constructors
 * only call FrameLayout's.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ShareRouteBottomSheet extends FrameLayout {

    FrameLayout container;
    EditText title;
    EditText description;
    CardView shareButton;
    TextView shareButtonText;

    interface OnShareButtonClickListener {
        void onShareButtonClicked(String title, String description);
    }

    public ShareRouteBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareRouteBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareRouteBottomSheet(Context context, OnShareButtonClickListener onClickListener) {
        super(context);

        // Attaching to this view makes the layout's children its own, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.title_description_action_bottom_sheet, this, true);

        container = findViewById(R.id.bottom_sheet_container);
        title = findViewById(R.id.bottom_sheet_title);
        description = findViewById(R.id.bottom_sheet_description);
        shareButton = findViewById(R.id.bottom_sheet_button);
        shareButtonText = findViewById(R.id.bottom_sheet_button_text);

        shareButton.setOnClickListener(view -> {
            // The texts are read at click time, and either may be an empty string.
            onClickListener.onShareButtonClicked(title.getText().toString(), description.getText().toString());
        });

        container.setOnClickListener(view -> {
            ((ViewGroup) getParent()).removeView(this);
        });

        // High elevation makes the sheet draw above its lower-elevation siblings.
        setElevation(100f);
        setFitsSystemWindows(true);
    }
}
