/*
 * Declares how style drawables and overlays are looked up by string key and transit style, and how
 * overlays are loaded and files read. Nested callbacks report completion and loaded overlays, and
 * a holder interface lets application components expose the provider.
 */
package com.google.android.libraries.navigation.internal.styles2;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.layers.StyleLayer;
import com.google.android.libraries.navigation.internal.navconfig2.PlaceMessages;

import java.io.File;
import java.util.Collection;

public interface StyleProvider {

    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * KeyHolder declares no methods; it only types the owner passed to registerKeys.
     */
    public interface KeyHolder {
    }

    public interface LoadCallback {
        void onLoaded(DrawableProvider drawableProvider);
    }

    /**
     * An application component extending this interface exposes one StyleProvider through
     * getStyleProvider.
     */
    public interface ProviderHolder extends ApplicationComponent {
        StyleProvider getStyleProvider();
    }

    public enum TransitStyle {
        TRANSIT_AUTO,
        TRANSIT_LIGHT,
        TRANSIT_DARK,
        INCIDENT_LIGHT
    }

    DrawableProvider createOverlay(String str, TransitStyle transitStyle, StyleLayer styleLayer);

    Drawable getDrawable(String str, StyleLayer styleLayer);

    DrawableProvider getOverlay(String str, StyleLayer styleLayer);

    /**
     * A completion callback is passed along with the request for a drawable.
     */
    Drawable getStyleDrawable(String str, TransitStyle transitStyle, CompletionCallback completionCallback);

    String getStyleId(String str, TransitStyle transitStyle);

    void loadFromFile(File file);

    DrawableProvider loadOverlay(String str, StyleLayer styleLayer, LoadCallback loadCallback);

    void registerKeys(Collection<String> collection, KeyHolder keyHolder);

    void setFeatures(Collection<PlaceMessages.Message> collection);
}
