/*
 * Holds a flattened set of lines: interleaved coordinates plus the running point count at the end
 * of each line, as produced by the polygon flattening in c_2. Equality and hashing use the array's
 * contents, so two instances built from the same points compare equal even when their arrays are
 * different objects.
 */
package com.google.android.libraries.navigation.internal.acs;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.ack.ah_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.ack.s_2;

import java.util.Arrays;
import java.util.List;

public final class e {
   /** Interleaved latitude/longitude pairs. */
   @NonNull
   public final double[] a;
   /** For each line, the number of points up to and including that line. */
   @NonNull
   public final List<Integer> b;

   public e(@NonNull double[] coords, @NonNull List<Integer> lineEndIndices) {
      // Both arguments must be non-null; the checks run before either field is set.
      this.a = r_2.a(coords, "coords");
      this.b = r_2.a(lineEndIndices, "lineEndIndices");
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof e)) {
         return false;
      } else {
         e other = (e) obj;
         // Arrays.equals compares the array element by element, whereas equals on a double[] would
         // compare identity only.
         return Arrays.equals(this.a, other.a)
                 && s_2.a(this.b, other.b);
      }
   }

   @Override
   public int hashCode() {
      // The array is hashed by content, which keeps hashCode consistent with equals.
      return Arrays.hashCode(new Object[]{Arrays.hashCode(this.a), this.b});
   }

   public String toString() {
      return ah_2.a(this)
              .a("coords", Arrays.toString(this.a))
              .a("lineEndIndices", this.b)
              .toString();
   }
}
