/*
 * Pins the argument of ActionButtonSpec's createSpec overload to true, so the no-argument
 * createSpec always builds a DropdownAction spec with that flag.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.cardcontent.DropdownAction;
import com.google.android.libraries.navigation.internal.cardlayout.ActionButtonSpec;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;

public class CardBaseFlagProvider extends ActionButtonSpec {

  public CardBaseFlagProvider() {}

  /**
   * Final, so subclasses cannot change the argument passed to the overload.
   */
  @Override
  public final ViewSpec<DropdownAction> createSpec() {
    return createSpec(true);
  }
}
