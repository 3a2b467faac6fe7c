/*
 * Bound value returning the item model's subtitle on each apply, marked non-constant so the value
 * is read from whichever model it is applied to.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class SubtitleExtractor implements BoundValue {
   public static final SubtitleExtractor INSTANCE = new SubtitleExtractor(0);

   private SubtitleExtractor() {
   }

   public SubtitleExtractor(int i) {
   }

   @Override
   public boolean isConstant() {
      return false;
   }

   @Override
   public Object apply(ViewModel2 model) {
      // The cast throws ClassCastException for any model that is not a viewmodel ItemModel.
      return ((ItemModel)model).subtitle();
   }
}
