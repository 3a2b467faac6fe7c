/*
 * Wraps a Bitmap that has already been decoded, without doing any decoding itself. decode casts
 * the source and passes it to BitmapResource. That resource reports Bitmap as its class, returns
 * the same bitmap, and delegates its size to util.Util.getBitmapByteSize.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Provides a data decoder that does nothing, but return the given data as resource. */
public final class BitmapResourceDecoder implements decoder.ResourceDecoder {
  @Override
  public final resource.Resource decode(@NonNull Object source, int width, int height, @NonNull decoder.DecodeOptions options) throws IOException {
    return new BitmapResource((Bitmap) source);
  }

  @Override
  public final boolean handles(@NonNull Object source, @NonNull decoder.DecodeOptions options) throws IOException {
    // Accepts every source without looking at it, so the type check happens only when decode
    // casts.
    return true;
  }

  public static final class BitmapResource implements resource.Resource<Bitmap> {

    public final Bitmap bitmap;

    /**
     * @param bitmap The bitmap to wrap.
     */
    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public final Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @NonNull
    @Override
    public final Bitmap get() {
      return bitmap;
    }

    @Override
    public final int getSize() {
      return util.Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final void recycle() {}
  }
}
