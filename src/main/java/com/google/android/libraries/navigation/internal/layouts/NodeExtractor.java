/*
 * Bound value that asks PlaceLayouts.isPinned about the item model on every apply and reports
 * itself as non-constant. It holds no fields, so the one shared INSTANCE can be reused.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class NodeExtractor implements BoundValue {
   public static final NodeExtractor INSTANCE = new NodeExtractor(0);

   private NodeExtractor() {
   }

   public NodeExtractor(int i) {
   }

   @Override
   public boolean isConstant() {
      return false;
   }

   @Override
   public Object apply(ViewModel2 model) {
      return PlaceLayouts.isPinned((ItemModel)model);
   }
}
