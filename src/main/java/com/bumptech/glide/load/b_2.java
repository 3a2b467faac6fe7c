/*
 * Reads an image's orientation from a rewindable file descriptor, with one parser per call. It
 * rewinds, wraps a fresh FileInputStream in a pooled buffered stream and passes the same ArrayPool
 * on to the parser. It then closes the stream and rewinds, so the next parser starts at the
 * beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements ImageHeaderParserUtils.OrientationReader
{
   public final ParcelFileDescriptorRewinder a;
   public final ArrayPool b;

   public final int a(ImageHeaderParser parser) throws IOException
   {
      RecyclableBufferedInputStream stream = null;

      int orientation;
      try
      {
         stream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), b);
         orientation = parser.getOrientation(stream, b);
      }
      catch(Throwable e)
      {
         // The stream is still null if the rewind or the open threw, so only a stream that was
         // opened gets closed; the throwable is rethrown after the rewind below.
         if(stream!=null)
            try
            {
               stream.close();
            }
            catch(IOException ignored)
            {
            }

         this.a.rewindAndGet();
         throw e;
      }

      // On success a failing close is ignored, so the orientation is still returned.
      try
      {
         stream.close();
      }
      catch(IOException ignored)
      {
      }

      this.a.rewindAndGet();
      return orientation;
   }

   public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool)
   {
      a = parcelFileDescriptorRewinder;
      this.b = arrayPool;
   }
}
