/*
 * Checks downloaded audio files and free storage. a(File) fails short or truncated WAV files and
 * those whose first sample block is all zero, while files that are not WAV pass. a() reports
 * whether the app's files directory has more than 524288 bytes available.
 */
package com.google.android.libraries.navigation.internal.ny;

import android.app.Application;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class t_2 {
   private static final com.google.android.libraries.navigation.internal.aai.d a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/ny/t");
   // All-zero block that sample data is compared against.
   private static final byte[] b = new byte[65536];
   private final Application c;

   public t_2(Application application) {
      this.c = application;
   }

   public boolean a(File file) {
      try (FileInputStream stream = new FileInputStream(file)) {
         byte[] header = new byte[44];
         // A file shorter than 44 bytes has no complete header and fails.
         if (stream.read(header) != 44) {
            return false;
         }
         // Files without a RIFF/WAVE header are accepted without further checks.
         if (header[0] != 'R' || header[1] != 'I' || header[2] != 'F' || header[3] != 'F'
               || header[8] != 'W' || header[9] != 'A' || header[10] != 'V' || header[11] != 'E') {
            return true;
         }
         int low = header[40] & 0xff;
         // Bytes 40 to 43 hold the data size in little-endian order; for example, 16, 39, 0, 0
         // give 10000, so the file must then be exactly 10044 bytes long.
         int dataSize = (header[41] & 0xff) << 8 | low | (header[42] & 0xff) << 16 | (header[43] & 0xff) << 24;
         if (dataSize <= 0 || dataSize + 44 != file.length()) {
            return false;
         }
         byte[] zeros = t_2.b;
         int min = Math.min(dataSize, zeros.length);
         byte[] samples = new byte[zeros.length];
         // At most 65536 sample bytes are read, and a short read fails; bytes past dataSize stay
         // zero for the comparison.
         if (stream.read(samples) != min) {
            return false;
         }
         return !Arrays.equals(samples, zeros);
      } catch (IOException e) {
         return false;
      }
   }

   public final boolean a() {
      boolean hasSpace = false;
      StatFs stats;
      try {
         stats = this.b();
         if (stats == null) {
            return false;
         }
      } catch (IllegalArgumentException e) {
         return hasSpace;
      }
      long blockSize = stats.getBlockSize();
      // For example, 4096-byte blocks with 200 available give 819200 bytes, which passes, while
      // 100 blocks give 409600 and fail.
      if (stats.getAvailableBlocks() * blockSize > 524288L) {
         hasSpace = true;
      }
      return hasSpace;
   }

   private final StatFs b() throws IllegalArgumentException {
      // StatFs throws IllegalArgumentException for an unusable path, and a() turns that into
      // false.
      return new StatFs(this.c.getFilesDir().getAbsolutePath());
   }
}
