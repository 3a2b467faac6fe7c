/*
 * Decodes bitmaps through one shared Glide Downsampler, with the source type fixed by kind. decode
 * wraps the source in the matching ImageReader and passes on the requested size, the options and
 * EMPTY_CALLBACKS. handles accepts every ByteBuffer, and accepts descriptors unless the
 * manufacturer size limit applies. The class needs API level 21 or higher.
 */
package app.bitmap;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class BitmapSourceDecoder implements decoder.ResourceDecoder {
  // 0 decodes ParcelFileDescriptor sources, any other value ByteBuffer sources.
  public final int kind;
  public final com.bumptech.glide.load.resource.bitmap.Downsampler downsampler;

  public BitmapSourceDecoder(com.bumptech.glide.load.resource.bitmap.Downsampler downsampler, int kind) {
    this.kind = kind;
    this.downsampler = downsampler;
  }

  @Override
  public final resource.Resource decode(Object source, int width, int height, decoder.DecodeOptions options) throws IOException {
    switch (this.kind) {
      case 0:
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        com.bumptech.glide.load.resource.bitmap.Downsampler downsampler = this.downsampler;
        // The reader is built from the downsampler's own parsers and byte-array pool, so reading
        // and decoding share one set of each.
        return downsampler.decode(new com.bumptech.glide.load.resource.bitmap.ImageReader.ParcelFileDescriptorImageReader(descriptor, downsampler.parsers, downsampler.byteArrayPool), width, height, options, com.bumptech.glide.load.resource.bitmap.Downsampler.EMPTY_CALLBACKS);
      default:
        ByteBuffer buffer = (ByteBuffer) source;
        com.bumptech.glide.load.resource.bitmap.Downsampler downsampler2 = this.downsampler;
        return downsampler2.decode(new com.bumptech.glide.load.resource.bitmap.ImageReader.ByteBufferReader(buffer, downsampler2.parsers, downsampler2.byteArrayPool), width, height, options, com.bumptech.glide.load.resource.bitmap.Downsampler.EMPTY_CALLBACKS);
    }
  }

  @Override
  public final boolean handles(Object source, decoder.DecodeOptions options) {
    switch (this.kind) {
      case 0:
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        boolean isSafe;
        // The manufacturer is compared case-insensitively against the two listed strings. Every
        // other manufacturer skips the size check.
        String brand = Build.MANUFACTURER;
        // On Huawei and Honor devices, descriptors larger than 512 MiB are not handled.
        if (!"HUAWEI".equalsIgnoreCase(brand) && !"HONOR".equalsIgnoreCase(brand)) {
          isSafe = true;
        } else if (descriptor.getStatSize() <= 536870912) {
          isSafe = true;
        } else {
          isSafe = false;
        }

        if (!isSafe) {
          return false;
        }

        return true;
      default:
        ByteBuffer buffer = (ByteBuffer) source;
        // Every ByteBuffer is accepted, but the cast still throws ClassCastException for any other
        // non-null type.
        return true;
    }
  }
}
