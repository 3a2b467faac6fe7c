/*
 * Builds divider view specs from one inflated layout. createMarginDivider is the common path: it
 * takes the caller's properties, then adds top and bottom margins, a thickness of one and the
 * shared divider color. createDivider calls it with zero margins and the caller's properties.
 * MarginDivider calls it with its stored margins and no extra properties.
 */
package com.google.android.libraries.navigation.internal.divider;

import com.google.android.apps.gmm.ui.components.terra.divider.resources.R;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.spec.ViewProperty;
import com.google.android.libraries.navigation.internal.spec.ViewSpec;
import com.google.android.libraries.navigation.internal.theme.TextColors;

public final class DividerLayouts {
  /**
   * Shared constant dimensions: zero is used for the default margins, and one is used as the
   * divider thickness, not as a margin.
   */
  private static final Dimension zeroMargin = ConstantDimension.of(0.0D);
  private static final Dimension oneMargin = ConstantDimension.of(1.0D);
  /**
   * Assigned in the static block from the theme's divider color and applied to every spec built
   * here.
   */
  private static final ColorSource defaultColor;

  static {
    ConstantDimension.of(8.0D);
    ConstantDimension.of(20.0D);
    defaultColor = TextColors.dividerColor();
    NightMode.createColorDayNight(
        ButtonFactory.fromResource(ColorRes2.GOOGLE_GREY100),
        ButtonFactory.fromResource(ColorRes2.GOOGLE_BLACK));
  }

  /**
   * Returns a template rather than a spec; the spec, with both margins zero, is built when
   * createViewSpec is called on it.
   */
  public static <T extends ViewModel2> LayoutTemplate<T> createDefaultDivider() {
    return new DividerLayouts.MarginDivider<>(zeroMargin, zeroMargin);
  }

  public static <T extends ViewModel2> ViewSpec<T> createDivider(ViewProperty<T>... attrs) {
    return createMarginDivider(zeroMargin, zeroMargin, attrs);
  }

  /**
   * The caller's attrs go to the layout call. The four fixed properties (two layout margins,
   * thickness and color) are then added through with().
   */
  public static <T extends ViewModel2> ViewSpec<T> createMarginDivider(Dimension topMargin, Dimension bottomMargin, ViewProperty<T>... attrs) {
    return (ViewSpec<T>)
        ViewBindings.layout(R.layout.terra_divider_internal, attrs)
            .with(
                new ViewProperty[] {
                  PropertyBinder2.bindLayout(LayoutProperty.LAYOUT_MARGIN_TOP, topMargin),
                  PropertyBinder2.bindLayout(LayoutProperty.LAYOUT_MARGIN_BOTTOM, bottomMargin),
                  DividerStyles.thicknessStyle(oneMargin),
                  DividerStyles.colorStyle(defaultColor)
                });
  }

  /**
   * Template that keeps two margins and builds a divider spec from them on request. startMargin is
   * passed as the top margin and endMargin as the bottom margin.
   */
  public static final class MarginDivider<T extends ViewModel2> extends LayoutTemplate<T> {
    private final Dimension startMargin;
    private final Dimension endMargin;

    public MarginDivider(Dimension startMargin, Dimension endMargin) {
      super(startMargin, endMargin);
      this.startMargin = startMargin;
      this.endMargin = endMargin;
    }

    /**
     * No caller properties are passed, so the spec gets only the layout and the four fixed
     * properties.
     */
    @Override
    public final ViewSpec<T> createViewSpec() {
      return DividerLayouts.createMarginDivider(this.startMargin, this.endMargin);
    }
  }
}
