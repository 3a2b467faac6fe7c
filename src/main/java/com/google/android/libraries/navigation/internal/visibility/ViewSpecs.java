/*
 * Deprecated factories for fixed-value properties: one binds paint flags, and one binds a
 * parameter value built from a client flag.
 */
package com.google.android.libraries.navigation.internal.visibility;

import android.graphics.Paint;

import com.google.android.libraries.navigation.internal.binding.ViewProperty;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.properties.ParamKeys;

/**
 * Common view properties.
 */
@Deprecated
public final class ViewSpecs
{
  /**
   * Binds the paint flags: anti-aliasing, plus strike-through when requested.
   */
  public static <T extends ViewModel2> ViewProperty<T> flagsSpec(boolean strikeThrough)
  {
    // With strikeThrough true the value is STRIKE_THRU_TEXT_FLAG | ANTI_ALIAS_FLAG; with false it
    // is ANTI_ALIAS_FLAG alone, so anti-aliasing is set either way.
    return PropertyBinder2.createValueProperty(LayoutProperty.PAINT_FLAGS,
        strikeThrough ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG : Paint.ANTI_ALIAS_FLAG);
  }

  /**
   * Binds the ue3 params built from the given flag.
   */
  public static <T extends ViewModel2> ViewProperty<T> paramsSpec(FlagDefinitions.Flag debugOnlyFlag)
  {
    // The flag is wrapped by GeoPoint.of and bound under ParamKeys.UE3_PARAMS; the value is
    // computed once, when the property is created.
    return PropertyBinder2.createValueProperty(ParamKeys.UE3_PARAMS, GeoPoint.of(debugOnlyFlag));
  }
}
