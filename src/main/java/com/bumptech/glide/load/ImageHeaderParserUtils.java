/*
 * Asks a list of image header parsers, in list order, for an image's orientation or its type, and
 * returns the first answer that is not the unknown value (-1 for orientation, ImageType.UNKNOWN
 * for type). A null source yields that unknown value at once. The stream methods mark once and
 * reset after every parser, so each parser reads from the same start. The Internal methods leave
 * opening the source to a reader, b_2 or a_2, which reopens a file descriptor for each parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils
{
   public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream stream, @NonNull ArrayPool byteArrayPool) throws IOException
   {
      if(stream==null)
         return -1;

      // Replaying the header for each parser needs mark and reset, so a stream without them is
      // wrapped in a pooled buffered stream that has them.
      if(!stream.markSupported())
         stream = new RecyclableBufferedInputStream(stream, byteArrayPool);

      // The read limit is 5242880 bytes (5 MiB); by the InputStream contract, reset may fail once
      // a parser has read past it.
      stream.mark(5242880);
      int size = parsers.size();

      int orientation = -1;
      for(int i = 0; i < size; i++)
      {
         ImageHeaderParser parser = parsers.get(i);
         try
         {
            orientation = parser.getOrientation(stream, byteArrayPool);
         }
         finally
         {
            // Reset runs in finally, so even when a parser throws, the stream is back at the mark
            // before the exception leaves this method.
            stream.reset();
         }

         // The first answer wins: if the parsers give -1 and then 6, the result is 6 and a third
         // parser is never asked.
         if(orientation!=-1)
            break;
      }

      return orientation;
   }

   public static int getOrientationInternal(@NonNull List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException
   {
      int size = parsers.size();

      for(int i = 0; i < size; i++)
      {
         ImageHeaderParser parser = parsers.get(i);
         // The reader is cast to b_2, so any other OrientationReader implementation fails here
         // with ClassCastException.
         int orientation = ((b_2)orientationReader).a(parser);
         if(orientation != -1)
            return orientation;
      }

      return -1;
   }

   @NonNull
   public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream stream, @NonNull ArrayPool byteArrayPool) throws IOException
   {
      if(stream==null)
         return ImageType.UNKNOWN;

      if(!stream.markSupported())
         stream = new RecyclableBufferedInputStream(stream, byteArrayPool);

      stream.mark(5242880);
      int size = parsers.size();
      for(int i = 0; i < size; i++)
      {
         ImageHeaderParser parser = parsers.get(i);
         ImageType type;
         try
         {
            type = parser.getType(stream);
         }
         finally
         {
            stream.reset();
         }

         if(type!=ImageType.UNKNOWN)
            return type;
      }

      return ImageType.UNKNOWN;
   }

   @NonNull
   public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException
   {
      if(buffer==null)
         return ImageType.UNKNOWN;

      int size = parsers.size();

      for(int i = 0; i < size; i++)
      {
         ImageHeaderParser parser = parsers.get(i);
         ImageType type = parser.getType(buffer);
         if(type!=ImageType.UNKNOWN)
            return type;
      }

      return ImageType.UNKNOWN;
   }

   @NonNull
   public static ImageType getTypeInternal(@NonNull List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException
   {
      int size = parsers.size();

      for(int i = 0; i < size; i++)
      {
         ImageHeaderParser parser = parsers.get(i);
         // As above, only an a_2 reader gets past this cast.
         ImageType type = ((a_2)typeReader).a(parser);
         if(type!=ImageType.UNKNOWN)
            return type;
      }

      return ImageType.UNKNOWN;
   }


   public interface OrientationReader
   {
   }

   public interface TypeReader
   {
   }
}
