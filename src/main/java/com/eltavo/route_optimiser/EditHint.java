/*
 * A hint bubble with a title, a description and a pointing arrow, inflated from a layout into
 * itself. Every constructor runs setup, so all three views are bound before setHintDetails or
 * setArrowGravity can be called.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class EditHint extends FrameLayout {
    TextView title;
    TextView description;
    ImageView hintArrow;

    public EditHint(@NonNull Context context) {
        super(context);
        setup(context);
    }

    public EditHint(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public EditHint(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public EditHint(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    public void setArrowGravity(int gravity) {
        // Inside this class LayoutParams means FrameLayout.LayoutParams. The cast therefore holds
        // only while the arrow's parent in the layout is a FrameLayout. Setting the params back
        // makes the new gravity take effect.
        LayoutParams params = (LayoutParams) hintArrow.getLayoutParams ();
        params.gravity = gravity;
        hintArrow.setLayoutParams (params);
    }

    public void setHintDetails(String titleStr, String descriptionStr) {
        title.setText(titleStr);
        description.setText(descriptionStr);
    }

    public void setup(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated layout a child of the hint itself, which the
        // following findViewById calls rely on.
        inflater.inflate(R.layout.search_hint, this, true);

        title = findViewById(R.id.hint_title);
        description = findViewById(R.id.hint_description);
        hintArrow = findViewById(R.id.hint_arrow);

        title.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        description.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));
    }
}
