/*
 * Card layout whose createLayout passes a fixed set of flags and the STEP_ITEM feature key to the
 * inherited buildLayout, giving a view spec bound to a RouteStep. ListItemLayout adds one after
 * each step row.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.cardlayout.CardLayout;
import com.google.android.libraries.navigation.internal.directions.RouteStep;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;

public class ItemDecorationSpec extends CardLayout {
   @Override
   public final ViewSpec<RouteStep> createLayout() {
      return this.buildLayout(true, false, false, false, Optional.of(FeatureKeys.STEP_ITEM));
   }
}
