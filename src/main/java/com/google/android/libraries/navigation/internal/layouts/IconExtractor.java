/*
 * Bound value that reads the icon from the item model each time it is applied. It reports itself
 * as non-constant, so the result follows the model instead of being fixed once.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class IconExtractor implements BoundValue {
   public static final IconExtractor INSTANCE = new IconExtractor(0);

   private IconExtractor() {
   }

   public IconExtractor(int i) {
   }

   @Override
   public boolean isConstant() {
      return false;
   }

   @Override
   public Object apply(ViewModel2 model) {
      // The cast throws ClassCastException when the model is not a viewmodel ItemModel.
      return ((ItemModel)model).icon();
   }
}
