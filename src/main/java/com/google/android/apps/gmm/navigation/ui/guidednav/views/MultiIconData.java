/*
 * Holds the arguments for setting a MultiIconView's icons and serves as its icon provider: applyTo
 * forwards the stored icons, style, style type and count to MultiIconViews.setIcons. bindIcons
 * ties a binding that produces MultiIconData to the MULTI_ICON_VIEW_ICONS key, using
 * CueBindings.DEFAULT, whose binder hands the provider to setIconsFromProvider. Field-based
 * equality lets two instances built from the same values compare equal.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.routing3.ae_2;
import com.google.android.libraries.navigation.internal.curvular.bq;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.qm.aa_2;

import java.util.Arrays;
import java.util.List;

/**
 * Icon data that is bound to a {@link MultiIconView}.
 */
public class MultiIconData implements MultiIconView.IconProvider {

  public static <T extends cq>
  aa_2<T> bindIcons(bq<T, MultiIconData> binding) {
    return ca_2.a(
        CueProperty.MULTI_ICON_VIEW_ICONS, binding, CueBindings.DEFAULT);
  }

  public final List<ae_2> icons;
  private final com.google.android.libraries.navigation.internal.gn.a_2.c_2 styleType;
  private final com.google.android.libraries.navigation.internal.gn.a_2 style;
  private final int iconCount;

  /**
   * The empty instance has null icons, style and style type and a count of zero. applyTo still
   * forwards these values to MultiIconViews.setIcons.
   */
  public MultiIconData() {
    this.icons = null;
    this.style = null;
    this.styleType = null;
    this.iconCount = 0;
  }

  public MultiIconData(
      List<ae_2> icons,
      com.google.android.libraries.navigation.internal.gn.a_2 style,
      com.google.android.libraries.navigation.internal.gn.a_2.c_2 styleType,
      int iconCount) {
    this.icons = icons;
    this.style = style;
    this.styleType = styleType;
    this.iconCount = iconCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultiIconData)) {
      return false;
    }
    MultiIconData other = (MultiIconData) o;
    // The three references are compared with au.a, and iconCount is compared by value.
    return au.a(this.icons, other.icons)
        && au.a(this.style, other.style)
        && au.a(this.styleType, other.styleType)
        && this.iconCount == other.iconCount;
  }

  @Override
  public int hashCode() {
    // iconCount is boxed into the array, so it contributes to the hash in the same way as the
    // three reference fields.
    return Arrays.hashCode(new Object[]{icons, style, styleType, iconCount});
  }

  @Override
  public final void applyTo(MultiIconView view) {
    MultiIconViews.setIcons(view, this.icons, this.style, this.styleType, this.iconCount);
  }

}
