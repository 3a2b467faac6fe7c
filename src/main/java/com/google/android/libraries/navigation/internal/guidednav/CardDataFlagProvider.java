/*
 * Pins the argument of ListItemSpec's createSpec overload to true, so the no-argument createSpec
 * always builds a ListItemContent spec with that flag.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.cardcontent.ListItemContent;
import com.google.android.libraries.navigation.internal.cardlayout.ListItemSpec;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;

public class CardDataFlagProvider extends ListItemSpec {

  public CardDataFlagProvider() {}

  /**
   * Final, so subclasses cannot change the argument passed to the overload.
   */
  @Override
  public final ViewSpec<ListItemContent> createSpec() {
    return createSpec(true);
  }
}
