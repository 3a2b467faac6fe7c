/*
 * Holds an ordered list of image listeners, a dirty flag and a change callback given at
 * construction; each listener exposes a bitmap getter and setter and a byte buffer lookup by
 * integer.
 */
package app.render;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.aai.d;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageQueue {
  static {
    d.a("com/google/android/libraries/geo/mapcore/renderer/cb");
  }

  public final ArrayList<ImageListener> listeners = new ArrayList<ImageListener>();
  public boolean dirty;
  public final Runnable changeCallback;

  public ImageQueue(final Runnable changeCallback) {
    this.changeCallback = changeCallback;
  }

  public interface ImageListener {
    Bitmap getBitmap();

    ByteBuffer getBuffer(int n);

    void setBitmap(Bitmap p0);
  }
}
