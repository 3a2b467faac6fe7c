/*
 * Builds the view tree for one list item row: a horizontal row holding a single-line body text and
 * a trailing view, both centred vertically. The row's height and background color, and the text
 * and its content description, are read from a ListItemViewModel through four provider singletons.
 * Two of those providers call back into the static helpers here. The enableC2aTwoPane flag changes
 * only the row's start padding, from the theme keyline to a fixed 72.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import static android.view.Gravity.CENTER_VERTICAL;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.widget.LinearLayout.HORIZONTAL;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.theme.TextColors;
import com.google.android.libraries.navigation.internal.theme.ThemeDimensions;
import com.google.android.libraries.navigation.internal.theme.Typography;
import com.google.android.libraries.navigation.internal.viewmodels.ListItemViewModel;
import com.google.android.libraries.navigation.internal.views.ViewSpec;
import com.google.android.libraries.navigation.internal.widgets.TrailingView;

/**
 * A spec for a line item (i.e. a line of text).
 */
public class ListItemSpec extends LayoutTemplate<ListItemViewModel> {

  /**
   * The default spec passes false, so the row's start padding is the theme keyline.
   */
  @Override
  public ViewSpec<ListItemViewModel> createViewSpec() {
    return createSpec(false);
  }

  /**
   * Creates a view spec for the given view model class.
   */
  public static ViewSpec<ListItemViewModel> createSpec(boolean enableC2aTwoPane) {
    // The subtitle provider supplies the displayed text and the title provider supplies the
    // content description; they arrive in the private overload as editTextContent and
    // editTextHint.
    return createSpec(
        enableC2aTwoPane, ListItemSubtitleProvider.INSTANCE, ListItemTitleProvider.INSTANCE);
  }

  /**
   * Takes the sources of the text and the content description as parameters, so this one row
   * layout serves any pair of CharSequence bound values.
   */
  private static ViewSpec<ListItemViewModel> createSpec(
      boolean enableC2aTwoPane,
      BoundValue<ListItemViewModel, CharSequence> editTextContent,
      BoundValue<ListItemViewModel, CharSequence> editTextHint) {
    // The text view's visibility uses isNotEmpty on the same source as its TEXT. An empty text
    // therefore hides the view and leaves the trailing view alone in the row.
    return ViewBindings.linearLayout(
        PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, MATCH_PARENT),
        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ListItemPaddingProvider.INSTANCE),
        PropertyBinder2.bind(LayoutProperty.ORIENTATION, HORIZONTAL),
        PropertyBinder2.bind(
            LayoutProperty.PADDING_START,
            enableC2aTwoPane ? ConstantDimension.of(72.0) : ThemeDimensions.keyline()),
        PropertyBinder2.bind(LayoutProperty.BACKGROUND_COLOR, ListItemTypefaceProvider.INSTANCE),
        ViewBindings.textView(
            PropertyBinder2.bind(LayoutProperty.GRAVITY, CENTER_VERTICAL),
            PropertyBinder2.bind(LayoutProperty.INCLUDE_FONT_PADDING, Boolean.FALSE),
            PropertyBinder2.bind(LayoutProperty.PADDING_END, ConstantDimension.of(8.0)),
            PropertyBinder2.bind(LayoutProperty.MAX_LINES, 1),
            Typography.body(),
            PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, TextColors.primaryTextColor()),
            ViewBindings.visibleIf(PropertyBinder2.isNotEmpty(editTextContent)),
            PropertyBinder2.bind(LayoutProperty.TEXT, editTextContent),
            PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, editTextHint)),
        TrailingView.create(PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, CENTER_VERTICAL)));
  }

  /**
   * @return the layout height to use for the given list item
   */
  public static Object getPaddingStart(ListItemViewModel listItemViewModel) {
    // A collapsed item returns 0 and any other item returns 17; ListItemPaddingProvider binds this
    // value to the row's LAYOUT_HEIGHT.
    return ConstantDimension.of(listItemViewModel.isCollapsed() ? 0.0 : 17.0);
  }

  /**
   * @return the background color to use for the given list item
   */
  public static Object getTextTypeface(ListItemViewModel listItemViewModel) {
    // The highlighted flag alone picks between the two colors; ListItemTypefaceProvider binds the
    // result to BACKGROUND_COLOR.
    return listItemViewModel.isHighlighted()
        ? TextColors.highlightedBackgroundColor()
        : TextColors.backgroundColor();
  }
}
