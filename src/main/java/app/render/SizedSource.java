/*
 * Supplies a buffer together with its width and height in ints.
 */
package app.render;

import com.google.android.libraries.geo.mapcore.renderer.ed_2;

public interface SizedSource {
    ed_2 getBuffer();

    int getHeight();

    int getWidth();
}
