/*
 * A compound map control that inflates the map_actions layout and holds two image buttons, one for
 * fullscreen and one for following the user's location. Each tap flips its own boolean, reports
 * the new value to the OnActionClickedListener and then restyles the button to match. Taps do
 * nothing until a listener is set with setListener, so the state never changes without a listener
 * hearing about it. On screens wider than 620 dp the fullscreen button and its separator are
 * hidden, leaving only the location button.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapActions extends FrameLayout {

    ImageView actionToggleFullscreen;
    ImageView actionToggleMyLocation;

    /**
     * Starts false, so the first handled tap turns following on and reports true.
     */
    boolean autoFollow = false;
    /**
     * Starts false, so the first handled tap reports true and switches the icon to the
     * exit-fullscreen image.
     */
    boolean expanded = false;

    /**
     * Stays null until setListener is called; while it is null both click handlers return early,
     * so the flags and icons stay as they are.
     */
    OnActionClickedListener listener;

    public MapActions(@NonNull Context context) {
        super(context);
        setup();
    }

    public MapActions(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();    }

    public MapActions(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public void setListener(OnActionClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot true adds the layout's views under
     * this frame, which the findViewById lookups below depend on.
     */
    public void setup() {
        LayoutInflater.from(getContext()).inflate(R.layout.map_actions, this, true);

        actionToggleFullscreen = (ImageView) findViewById(R.id.map_actions_toggle_fullscreen);
        actionToggleMyLocation = (ImageView) findViewById(R.id.map_actions_toggle_location);

        actionToggleFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The flag is flipped before the callback runs, so the listener gets the new
                    // state and not the old one.
                    expanded = !expanded;
                    listener.onToggleFullscreen(expanded);
                    actionToggleFullscreen.setImageResource(expanded
                            ? R.drawable.ic_fullscreen_exit_black_24dp
                            : R.drawable.ic_fullscreen_black_24dp);
                }
            }
        });

        actionToggleMyLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    autoFollow = !autoFollow;
                    listener.onToggleMyLocation(autoFollow);
                    // Following on is shown as a blue tint at full opacity, and following off as a
                    // black tint at 0.54 alpha.
                    if (autoFollow) {
                        DrawableCompat.setTint(actionToggleMyLocation.getDrawable(),
                                ContextCompat.getColor(getContext(), R.color.circuit_blue));
                        actionToggleMyLocation.setAlpha(1f);
                    } else {
                        DrawableCompat.setTint(actionToggleMyLocation.getDrawable(), getResources().getColor(R.color.md_black_1000));
                        actionToggleMyLocation.setAlpha(0.54f);
                    }

                }
            }
        });

        // On wide screens the fullscreen toggle is hidden
        if (Utils.getScreenWidth(getContext()) > Utils.dpToPx(620)) {
            // The 620 dp limit is turned into pixels to compare with the screen width; at a
            // density of 2 the button is hidden once the width passes 1240 px. The separator is
            // hidden as well so no divider is left with nothing beside it.
            actionToggleFullscreen.setVisibility(GONE);
            findViewById(R.id.map_actions_seperator).setVisibility(GONE);
        }

    }

    /**
     * Both callbacks receive the state after the toggle has been applied.
     */
    public interface OnActionClickedListener {
        void onToggleMyLocation(boolean on);
        void onToggleFullscreen(boolean fullscreen);
    }
}
