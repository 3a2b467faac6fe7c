package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.common.Initializer;

import app.map.MapDrawables;
import app.map.MapStrings;

/**
 * Zoom control buttons shown on the map.
 */
public final class ZoomControls implements View.OnClickListener {

    /** Widget used to house zoom buttons. */
    public final View container;

    /** Widget for zoom-in button. */
    private final View zoomInButton;

    /** Widget for zoom-out button. */
    private final View zoomOutButton;

    /**
     * Null if the user has not registered any listeners.
     */
    public ZoomListener listener;

    public static ZoomControls create(ContextManager contextManager) {
        int zoomInResId = MapDrawables.zoomInPortrait;
        int zoomOutResId = MapDrawables.zoomOutPortrait;

        // Horizontal layout swaps in the landscape drawables and reverses the button order.
        boolean horizontal = Initializer.useHorizontalLayout;

        if (horizontal) {
            zoomInResId = MapDrawables.zoomInLandscape;
            zoomOutResId = MapDrawables.zoomOutLandscape;
        }

        Context context = contextManager.getContext();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        ImageView zoomIn = new ImageView(context);
        zoomIn.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        zoomIn.setImageDrawable(contextManager.getDrawable(zoomInResId));
        zoomIn.setContentDescription(contextManager.getString(MapStrings.zoomInDescription));
        // Tags let the buttons be found with findViewWithTag, since no view ids are set.
        zoomIn.setTag("GoogleMapZoomInButton");
        ImageView zoomOut = new ImageView(context);
        zoomOut.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        zoomOut.setImageDrawable(contextManager.getDrawable(zoomOutResId));
        zoomOut.setContentDescription(contextManager.getString(MapStrings.zoomOutDescription));
        zoomOut.setTag("GoogleMapZoomOutButton");

        // Place zoom buttons inside the container depending on the layout direction.
        if (horizontal) {
            container.addView(zoomOut);
            container.addView(zoomIn);
        } else {
            container.addView(zoomIn);
            container.addView(zoomOut);
        }

        // Create the button wrapper, and link actions to it.
        ZoomControls wrapper = new ZoomControls(container, zoomIn, zoomOut);
        // One listener serves both buttons. onClick tells them apart by identity.
        zoomIn.setOnClickListener(wrapper);
        zoomOut.setOnClickListener(wrapper);
        return wrapper;
    }

    @VisibleForTesting
    private ZoomControls(View container, View zoomIn, View zoomOut) {
        this.container = container;
        this.zoomInButton = zoomIn;
        this.zoomOutButton = zoomOut;
    }

    /** Set whether the zoom buttons should be visible. */
    public final void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden controls take no layout space.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Set whether the zoom-in button should be enabled or not. */
    public final void setZoomInEnabled(boolean enabled) {
        zoomInButton.setEnabled(enabled);
    }

    /** Set whether the zoom-out button should be enabled or not. */
    public final void setZoomOutEnabled(boolean enabled) {
        zoomOutButton.setEnabled(enabled);
    }

    // OnClickListener function MUST be public
    @Override
    public final void onClick(View view) {
        // Read once into a local, so a concurrent reset to null cannot cause a null call.
        ZoomListener listener = this.listener;
        if (listener == null) {
            return;
        }

        // Handle button clicks by identity, because we don't use View.setId
        if (view == zoomInButton) {
            listener.onZoomIn();
        } else if (view == zoomOutButton) {
            // Clicks from any other view are ignored.
            listener.onZoomOut();
        }
    }
}
