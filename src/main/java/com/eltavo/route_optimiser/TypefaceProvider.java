/*
 * Keeps one Typeface per font name for the whole process. The first request for a name loads the
 * file and later requests reuse it. Locking on the map makes the lookup and the insert one step,
 * so concurrent first requests load a name only once.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the app's fonts from assets/fonts/&lt;name&gt;.ttf once and hands out the cached typeface.
 */
public class TypefaceProvider {

    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public static Typeface getTypeFace(Context context, String name) {
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(name);
            if (typeface == null) {
                // If the asset is missing, createFromAsset throws and nothing is cached for that
                // name.
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + name + ".ttf");
                typefaces.put(name, typeface);
            }
            return typeface;
        }
    }
}
