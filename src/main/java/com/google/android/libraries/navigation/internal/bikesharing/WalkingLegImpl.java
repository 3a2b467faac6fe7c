/*
 * Immutable WalkMode value that holds a required duration Link, exposed through getPosition, and
 * an optional icon id, exposed through getName. equals accepts any WalkMode and compares through
 * those two getters, and hashCode folds in the same two fields.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.abu.Link;

final class WalkingLegImpl extends WalkMode {
   private final Link duration;
   private final String iconId;

   public WalkingLegImpl(Link duration, String iconId) {
      if (duration == null) {
         throw new NullPointerException("Null duration");
      } else {
         this.duration = duration;
         this.iconId = iconId;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof WalkMode)) {
         return false;
      } else {
         WalkMode other = (WalkMode)o;
         // duration is compared without a null check, which the constructor makes possible; iconId
         // is compared null-aware.
         if (this.duration.equals(other.getPosition())) {
            String icon = this.iconId;
            if (icon == null) {
               if (other.getName() != null) {
                  return false;
               }
            } else if (!icon.equals(other.getName())) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int durationHash = this.duration.hashCode();
      int iconHash = 0;
      int hash = durationHash ^ 1000003;
      String icon = this.iconId;
      if (icon != null) {
         iconHash = icon.hashCode();
      }

      // A null iconId contributes 0, so the hash is then just (durationHash ^ 1000003) * 1000003,
      // wrapping on int overflow.
      return hash * 1000003 ^ iconHash;
   }

   @Override
   public final String toString() {
      String durationText = String.valueOf(this.duration);
      String icon = this.iconId;
      StringBuilder builder = new StringBuilder();
      builder.append("WalkingLeg{duration=");
      builder.append(durationText);
      builder.append(", iconId=");
      builder.append(icon);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final Link getPosition() {
      return this.duration;
   }

   @Override
   public final String getName() {
      return this.iconId;
   }
}
