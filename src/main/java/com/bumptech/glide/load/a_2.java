/*
 * Reads an image type from a rewindable file descriptor, with one parser per call. Each call
 * rewinds the descriptor, wraps a new FileInputStream in a pooled RecyclableBufferedInputStream
 * and asks the parser. It then closes the stream and rewinds again, so the next parser or a later
 * reader starts at the beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements ImageHeaderParserUtils.TypeReader {
   public final ParcelFileDescriptorRewinder a;
   public final ArrayPool b;

   public final ImageType a(ImageHeaderParser parser) throws IOException {
      RecyclableBufferedInputStream stream = null;

      ImageType type;
      try {
          stream = new RecyclableBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), this.b);
          type = parser.getType(stream);
      } catch (Throwable e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException ignored) {
               ;
            }
         }

         this.a.rewindAndGet();
         throw e;
      }

      // On success a failing close is ignored, so the type is still returned.
      try {
         stream.close();
      } catch (IOException ignored) {
         ;
      }

      a.rewindAndGet();
      return type;
   }

   public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
      this.a = parcelFileDescriptorRewinder;
      this.b = arrayPool;
   }
}
