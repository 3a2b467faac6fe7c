/*
 * Bound value returning the item model's title on each apply. It is stateless and non-constant, so
 * the shared INSTANCE serves any number of bindings.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class TitleExtractor implements BoundValue {
   public static final TitleExtractor INSTANCE = new TitleExtractor(0);

   private TitleExtractor() {
   }

   public TitleExtractor(int i) {
   }

   @Override
   public boolean isConstant() {
      return false;
   }

   @Override
   public Object apply(ViewModel2 model) {
      return ((ItemModel)model).title();
   }
}
