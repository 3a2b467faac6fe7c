/*
 * Describes an ItemModel row as a tree of view specs. layout() fills an inner relative layout with
 * four parts: a close button from buildHeader, an overflow button from buildFooter, a two-label
 * title block from buildMenu and a centered label from buildCell. It then wraps that layout in a
 * full-width, wrap-height outer container. Visibility, icons, margins, click actions and text come
 * from singleton getter and extractor bindings that read the model when applied, and several
 * getters call back into the static helpers at the bottom. The builders share two bases, buildRow
 * for icon buttons and buildLabel for text, and each layers caller properties on top with
 * withProperties.
 */
package com.google.android.libraries.navigation.internal.layouts;

import android.content.Context;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.theme.ColorUtils2;
import com.google.android.libraries.navigation.internal.theme.TextColors;
import com.google.android.libraries.navigation.internal.params.ParamKeys;
import com.google.android.libraries.navigation.internal.curvular.BindingFactory;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.Fonts;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutRule;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.SpanBinding;
import com.google.android.libraries.navigation.internal.curvular.ValueFactory;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys2;
import com.google.android.libraries.navigation.internal.guidanceres.NavDimens;
import com.google.android.libraries.navigation.internal.guidanceres.NavDrawables;
import com.google.android.libraries.navigation.internal.guidanceres.NavIds;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.viewspec.ViewGroup2;
import com.google.android.libraries.navigation.internal.viewspec.ViewProperty;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;
import com.google.android.libraries.navigation.internal.tint.FontRes2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public class PlaceLayouts extends LayoutTemplate<ItemModel> {

    /**
     * Base for icon buttons: an image view that wraps its width (-2), fills the parent height (-1)
     * and uses ColorUtils2.buttonBackground. Header and footer add only what differs through
     * withProperties.
     */
    @SafeVarargs
    private static ViewSpec<ItemModel> buildRow(ViewProperty<ItemModel>... viewPropertyArr) {
        return (ViewSpec) ViewBindings.imageView(new ViewProperty[]{
            PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-2)),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-1)),
            PropertyBinder2.bind(LayoutProperty.BACKGROUND, (DrawableProvider) ColorUtils2.buttonBackground())}).withProperties((ViewProperty[]) viewPropertyArr);
    }

    /**
     * Close button at the start edge: it is visible only when StarredGetter yields true, a click
     * runs the model's closeAction through FlagGetter, and it has 16dp padding on both sides.
     */
    private static ViewSpec<ItemModel> buildHeader() {
        // The array size must equal the number of slots filled below, since an unfilled slot stays
        // null.
        ViewProperty[] viewPropertyArr = new ViewProperty[7];
        viewPropertyArr[0] = BindingFactory.visibleIf(StarredGetter.INSTANCE);
        // The night close icon is the first branch and the day icon the second, selected by
        // ExtraGetter's night-mode value.
        viewPropertyArr[1] = PropertyBinder2.conditional(ExtraGetter.INSTANCE, PropertyBinder2.bind(LayoutProperty.SRC, (Integer) NavDrawables.icQuNavClosebtnNight), PropertyBinder2.bind(LayoutProperty.SRC, (Integer) NavDrawables.icQuNavClosebtnDay));
        viewPropertyArr[2] = ViewBindings.rules(LayoutRule.alignParentStart());
        viewPropertyArr[3] = PropertyBinder2.bind(LayoutProperty.ON_CLICK, (BoundValue) ViewBindings.clickListenerOf(FlagGetter.INSTANCE));
        viewPropertyArr[4] = ViewGroup2.group(PropertyBinder2.bind(LayoutProperty.PADDING_START, ConstantDimension.dp(16.0d)), PropertyBinder2.bind(LayoutProperty.PADDING_END, ConstantDimension.dp(16.0d)));
        // Impression parameters come from FeatureKeys2.keySet3 here, while the footer uses
        // keySet4.
        viewPropertyArr[5] = PropertyBinder2.bind(ParamKeys.UE3_PARAMS, GeoPoint.of(FeatureKeys2.keySet3));
        viewPropertyArr[6] = PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, ButtonFactory.string(NavStrings.accessibilityCloseDirections));
        return buildRow(viewPropertyArr);
    }

    /**
     * Overflow button at the end edge: it is visible only when the model's state reports offline,
     * it carries the navigationMenuButton id, and a click runs menuAction through
     * DescriptionGetter. Padding is 8dp at the start and 16dp at the end.
     */
    private static ViewSpec<ItemModel> buildFooter() {
        ViewProperty[] viewPropertyArr = new ViewProperty[8];
        viewPropertyArr[0] = BindingFactory.visibleIf(OfflineGetter.INSTANCE);
        viewPropertyArr[1] = PropertyBinder2.bind(LayoutProperty.ID, (Integer) NavIds.navigationMenuButton);
        // The first branch tints the day overflow drawable with FontRes2.iconTint and the second
        // uses the same drawable untinted; ExtraGetter's value chooses between them.
        viewPropertyArr[2] = PropertyBinder2.conditional(ExtraGetter.INSTANCE, PropertyBinder2.bind(LayoutProperty.SRC, ButtonFactory.tinted(ButtonFactory.drawable(NavDrawables.icQuNavOverflowDay32dp), ButtonFactory.color(FontRes2.iconTint))), PropertyBinder2.bind(LayoutProperty.SRC, (Integer) NavDrawables.icQuNavOverflowDay32dp));
        viewPropertyArr[3] = ViewBindings.rules(LayoutRule.alignParentEnd());
        viewPropertyArr[4] = PropertyBinder2.bind(LayoutProperty.ON_CLICK, (BoundValue) ViewBindings.clickListenerOf(DescriptionGetter.INSTANCE));
        viewPropertyArr[5] = ViewGroup2.group(PropertyBinder2.bind(LayoutProperty.PADDING_START, ConstantDimension.dp(8.0d)), PropertyBinder2.bind(LayoutProperty.PADDING_END, ConstantDimension.dp(16.0d)));
        viewPropertyArr[6] = PropertyBinder2.bind(ParamKeys.UE3_PARAMS, GeoPoint.of(FeatureKeys2.keySet4));
        viewPropertyArr[7] = PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, ButtonFactory.string(NavStrings.accessibilityMenuDirections));
        return buildRow(viewPropertyArr);
    }

    /**
     * Linear layout centered in the parent, holding one 24sp label whose text comes from
     * IconExtractor. Both of its dimensions wrap content.
     */
    private static ViewSpec<ItemModel> buildCell() {
        ViewProperty[] viewPropertyArr = new ViewProperty[6];
        viewPropertyArr[0] = PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2));
        viewPropertyArr[1] = PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-2));
        viewPropertyArr[2] = ViewBindings.rules(LayoutRule.centerInParent());
        // NodeExtractor chooses between a 72dp start margin and none.
        viewPropertyArr[3] = PropertyBinder2.conditional(NodeExtractor.INSTANCE, PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.dp(72.0d)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.dp(0.0d)));
        viewPropertyArr[4] = ViewBindings.layoutSize(SpanBinding.horizontalSpan(false));
        viewPropertyArr[5] = buildLabel(PropertyBinder2.bind(LayoutProperty.TEXT, (BoundValue) IconExtractor.INSTANCE), PropertyBinder2.bind(ParamKeys.DESIRED_TEXT_SIZE, ConstantDimension.sp(24.0d)));
        return (ViewSpec) ViewBindings.linearLayout(viewPropertyArr);
    }

    /**
     * Title block at the start edge, centered vertically. Orientation 1 is Android's vertical, so
     * the 26sp SubtitleExtractor label, nested in its own wrap-size linear layout, comes before
     * the 18sp TitleExtractor label.
     */
    private static ViewSpec<ItemModel> buildMenu() {
        ViewProperty[] viewPropertyArr = new ViewProperty[8];
        viewPropertyArr[0] = PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2));
        viewPropertyArr[1] = PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-2));
        viewPropertyArr[2] = ViewBindings.rules(LayoutRule.alignParentStart(), LayoutRule.centerVertical());
        // The margin is 72dp when ExpandedGetter yields true (state active) and 20dp otherwise.
        viewPropertyArr[3] = PropertyBinder2.conditional(ExpandedGetter.INSTANCE, PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.dp(72.0d)), PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, ConstantDimension.dp(20.0d)));
        viewPropertyArr[4] = ViewBindings.layoutSize(SpanBinding.verticalSpan(false));
        viewPropertyArr[5] = PropertyBinder2.bind(LayoutProperty.ORIENTATION, (Integer) 1);
        viewPropertyArr[6] = ViewBindings.linearLayout(PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2)), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-2)), buildLabel(PropertyBinder2.bind(LayoutProperty.TEXT, (BoundValue) SubtitleExtractor.INSTANCE), PropertyBinder2.bind(ParamKeys.DESIRED_TEXT_SIZE, ConstantDimension.sp(26.0d))));
        viewPropertyArr[7] = buildLabel(PropertyBinder2.bind(LayoutProperty.TEXT, (BoundValue) TitleExtractor.INSTANCE), PropertyBinder2.bind(ParamKeys.DESIRED_TEXT_SIZE, ConstantDimension.sp(18.0d)));
        return (ViewSpec) ViewBindings.linearLayout(viewPropertyArr);
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.LayoutTemplate
    public final ViewSpec<ItemModel> layout() {
        // Properties of the inner row. Its children are added in the order header, footer, menu,
        // cell. The row fills the width and is clickable. Its content description is the model
        // title, and its background comes from NightMode.createColorDayNight with GOOGLE_WHITE and
        // GOOGLE_BLACK.
        ViewProperty[] viewPropertyArr = new ViewProperty[9];
        viewPropertyArr[0] = buildHeader();
        viewPropertyArr[1] = buildFooter();
        // The height depends on the Context: ValueFactory.function adapts ContextLayoutGetter,
        // which delegates to layoutFor below.
        viewPropertyArr[2] = PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (BoundValue) ValueFactory.function(ContextLayoutGetter.INSTANCE));
        viewPropertyArr[3] = buildMenu();
        viewPropertyArr[4] = buildCell();
        viewPropertyArr[5] = PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, (BoundValue) TitleGetter.INSTANCE);
        viewPropertyArr[6] = PropertyBinder2.bind(LayoutProperty.BACKGROUND_COLOR, NightMode.createColorDayNight(ButtonFactory.color(ColorRes2.GOOGLE_WHITE), ButtonFactory.color(ColorRes2.GOOGLE_BLACK)));
        viewPropertyArr[7] = PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-1));
        // Only the two buttons bind ON_CLICK; the row itself is only marked clickable.
        viewPropertyArr[8] = PropertyBinder2.bind(LayoutProperty.CLICKABLE, (Boolean) true);
        // The content sits inside an outer full-width, wrap-height container.
        return (ViewSpec) ViewBindings.relativeLayout(
            PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-1)),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2)),
            ViewBindings.relativeLayout(viewPropertyArr));
    }

    /**
     * isExpanded, isPinned and isStarred return the same expression, state().isActive(), after
     * passing state() through Checks.checkNotNull. A change to one condition therefore has to be
     * made in each method whose meaning should change.
     */
    public static Boolean isExpanded(ItemModel viewModel) {
        return Checks.checkNotNull(viewModel.state()).isActive();
    }

    /**
     * Base for text: a spec from SqueezedLabelView.a that wraps both dimensions and uses
     * Fonts.labelTypeface and the primary text color. Callers add TEXT and DESIRED_TEXT_SIZE,
     * which is 24sp, 26sp or 18sp in this class.
     */
    @SafeVarargs
    private static ViewSpec<ItemModel> buildLabel(ViewProperty<ItemModel>... viewPropertyArr) {
        return (ViewSpec) SqueezedLabelView.a(new ViewProperty[]{
            PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, (Integer) (-2)),
            PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, (Integer) (-2)),
            PropertyBinder2.bind(LayoutProperty.FONT_FAMILY, Fonts.labelTypeface),
            PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, (ColorSource) TextColors.primaryText())}).withProperties((ViewProperty[]) viewPropertyArr);
    }

    public static Boolean isPinned(ItemModel viewModel) {
        return Checks.checkNotNull(viewModel.state()).isActive();
    }

    /**
     * Portrait or narrow screens get headerHeightPort, and only a landscape screen that is not
     * narrow gets headerHeightLand. For example, a wide landscape screen gets headerHeightLand,
     * while a narrow landscape screen still gets headerHeightPort.
     */
    public static Dimension layoutFor(Context context) {
        return (SpanBinding.isPortrait(context) || SpanBinding.isNarrowScreen(context)) ? ButtonFactory.dimension(NavDimens.headerHeightPort) : ButtonFactory.dimension(NavDimens.headerHeightLand);
    }

    /**
     * Feeds the close button's visibility through StarredGetter.
     */
    public static Boolean isStarred(ItemModel viewModel) {
        return Checks.checkNotNull(viewModel.state()).isActive();
    }

    /**
     * Reads isOffline() rather than isActive(), and feeds the overflow button's visibility through
     * OfflineGetter.
     */
    public static Boolean isOffline(ItemModel viewModel) {
        return Checks.checkNotNull(viewModel.state()).isOffline();
    }
}
