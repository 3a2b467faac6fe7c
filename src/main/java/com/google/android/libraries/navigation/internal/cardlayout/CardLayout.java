/*
 * Describes a card row as a declarative view tree whose properties are bound to a CardModel.
 * createLayout calls buildLayout with fixed options. buildLayout nests a relative layout holding a
 * padded icon frame, plus a horizontal linear layout with a text column and an optional trailing
 * container. Dynamic properties use BoundValue classes from this package that cast the view model
 * to CardModel; some of them call back into the static helpers here (resolveAdapter, selectValue,
 * passThrough). bindListItem renders list content from the model's nested content view model.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.actions.ClickAction;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.cardstyles.ContentSizes;
import com.google.android.libraries.navigation.internal.cardtemplates.ContainerTemplate;
import com.google.android.libraries.navigation.internal.cardtemplates.ContentTemplate;
import com.google.android.libraries.navigation.internal.clicks.ClickBindings;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.LayoutRule;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.logging.ParamKeys;
import com.google.android.libraries.navigation.internal.styles.ColorUtils2;
import com.google.android.libraries.navigation.internal.styles.Dimens;
import com.google.android.libraries.navigation.internal.textprops.BoolProperties;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;
import com.google.android.libraries.navigation.internal.views.Empty;
import com.google.android.libraries.navigation.internal.views.ViewProperty;
import com.google.android.libraries.navigation.internal.views.ViewSpec;

public class CardLayout extends LayoutTemplate {

    /**
     * Width of the trailing child container; it applies only when buildLayout is called with
     * withContainer true.
     */
    private static final Dimension LARGE_SIZE = ConstantDimension.of(88.0d);
    /**
     * Height of the trailing child container.
     */
    private static final Dimension MEDIUM_SIZE = ConstantDimension.of(52.0d);
    /**
     * Start margin of the trailing container. SPACING has the same value but is public and serves
     * as the icon's start margin.
     */
    private static final Dimension SMALL_SPACING = ConstantDimension.of(8.0d);
    public static final Dimension SPACING = ConstantDimension.of(8.0d);

    /**
     * Called from AdapterBinder.apply for the UE3_PARAMS binding. It only forwards the flag
     * option, so the result is whatever the model's getUe3Params returns for it.
     */
    public static GeoPoint resolveAdapter(Optional source, CardModel model) {
        return model.getUe3Params(source);
    }

    /**
     * Backs the row BACKGROUND through ObjectValue. A model that asks for the alternate background
     * gets ColorUtils2.alternateBackground; any other model gets the default background.
     */
    public static Object selectValue(CardModel model) {
        if (model.useAlternateBackground()) {
            return ColorUtils2.alternateBackground();
        }
        return ColorUtils2.defaultBackground();
    }

    /**
     * Default row with non-compact paddings, the trailing container included and no flag. The
     * double cast turns the raw Absent singleton into the typed Optional that buildLayout and
     * AdapterBinder take.
     */
    @Override
    public ViewSpec<CardModel> createLayout() {
        return buildLayout(false, true, false, false,
                (Optional<FlagDefinitions.Flag>) (Optional) Absent.INSTANCE);
    }

    // Card row: a leading icon, a column with title, subtitle and list, and an optional trailing container.
    public final ViewSpec<CardModel> buildLayout(boolean compact, boolean withContainer, boolean flag3, boolean flag4, Optional<FlagDefinitions.Flag> source) {
        // compact swaps themed paddings for fixed ones: icon frame start 16 instead of
        // defaultHorizontalPadding, text row start 72 instead of textStartPadding, and end 16. In
        // compact mode the icon ends at 16 + 8 + 24 = 48 from the start, inside the text row's 72
        // start padding. ContentValue's per-model boolean chooses between primaryTextSize and
        // secondaryTextSize for the title. The second text view shows IconValue's text and has its
        // visibility tied to that same value through goneIfTrue. With withContainer false, Empty
        // replaces the trailing ContainerTemplate child, so ButtonValue is not bound.
        return ViewBindings.relativeLayout(new ViewProperty[]{
                PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -1),
                PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ListItemMarginProvider.INSTANCE),
                PropertyBinder2.bind(LayoutProperty.BACKGROUND, ObjectValue.INSTANCE),
                PropertyBinder2.bind(ParamKeys.UE3_PARAMS, new AdapterBinder(source)),
                PropertyBinder2.bind(LayoutProperty.ON_CLICK, ClickBindings.onClick(ClickAction::perform)),
                PropertyBinder2.bind(LayoutProperty.CLICKABLE, ClickableValue.INSTANCE),
                ViewBindings.frameLayout(
                        ViewBindings.relativeRules(new LayoutRule[]{LayoutRule.of(15, null)}),
                        PropertyBinder2.bind(LayoutProperty.PADDING_START, compact
                                ? ConstantDimension.of(16.0d)
                                : Dimens.defaultHorizontalPadding()
                        ),
                        PropertyBinder2.bind(LayoutProperty.PADDING_TOP, ConstantDimension.of(16.0d)),
                        PropertyBinder2.bind(LayoutProperty.PADDING_BOTTOM, ConstantDimension.of(16.0d)),
                        ViewBindings.imageView(
                                PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of(24.0d)),
                                PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of(24.0d)),
                                PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, SPACING),
                                PropertyBinder2.bind(LayoutProperty.SRC, ImageSource.INSTANCE)
                        )
                ),
                ViewBindings.linearLayout(
                        ViewBindings.relativeRules(new LayoutRule[]{LayoutRule.of(15, null)}),
                        PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -1),
                        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2),
                        PropertyBinder2.bind(LayoutProperty.PADDING_TOP, ConstantDimension.of(18.0d)),
                        PropertyBinder2.bind(LayoutProperty.PADDING_BOTTOM, ConstantDimension.of(18.0d)),
                        PropertyBinder2.bind(LayoutProperty.PADDING_START, compact
                                ? ConstantDimension.of(72.0d)
                                : Dimens.textStartPadding()
                        ),
                        PropertyBinder2.bind(LayoutProperty.PADDING_END, compact
                                ? ConstantDimension.of(16.0d)
                                : Dimens.defaultHorizontalPadding()),
                        PropertyBinder2.bind(LayoutProperty.ORIENTATION, 0),
                        PropertyBinder2.bind(LayoutProperty.GRAVITY, 16),
                        ViewBindings.linearLayout(new ViewProperty[]{
                                PropertyBinder2.bind(LayoutProperty.LAYOUT_WEIGHT, Float.valueOf(1.0f)),
                                PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -2),
                                PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2),
                                PropertyBinder2.bind(LayoutProperty.ORIENTATION, 1),
                                ViewBindings.textView(
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -2),
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2),
                                        PropertyBinder2.select(ContentValue.INSTANCE,
                                                ContentSizes.primaryTextSize(),
                                                ContentSizes.secondaryTextSize()
                                        ),
                                        BoolProperties.of(false),
                                        PropertyBinder2.bind(LayoutProperty.TEXT, LabelValue.INSTANCE),
                                        PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, DescriptionValue.INSTANCE),
                                        PropertyBinder2.bind(LayoutProperty.TEXT_ALIGNMENT, 5)
                                ),
                                ViewBindings.textView(
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -2),
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2),
                                        ContentSizes.subtitleTextSize(),
                                        PropertyBinder2.bind(LayoutProperty.TEXT, IconValue.INSTANCE),
                                        PropertyBinder2.bind(LayoutProperty.TEXT_ALIGNMENT, 5),
                                        ViewBindings.goneIfTrue(
                                                PropertyBinder2.wrap(IconValue.INSTANCE)
                                        )
                                ),
                                ViewBindings.linearLayout(
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2),
                                        PropertyBinder2.bind(LayoutProperty.ORIENTATION, 1),
                                        PropertyBinder2.bind(LayoutProperty.LIST_ADAPTER,
                                                listAdapter(0)
                                        )
                                )
                        }),
                        Empty.instance(),
                        withContainer
                                ? ViewBindings.childContainerWith(
                                        new ContainerTemplate(),
                                        IdentityValue.INSTANCE,
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, LARGE_SIZE),
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, MEDIUM_SIZE),
                                        PropertyBinder2.bind(LayoutProperty.LAYOUT_MARGIN_START, SMALL_SPACING),
                                        ViewBindings.visibleIfTrue(ButtonValue.INSTANCE)
                                )
                                : Empty.instance()
                )
        });
    }

    /**
     * Renders a ContentTemplate against the model's nested content view model, not against the
     * card model itself.
     */
    private static void bindContent(CardModel model, Renderer renderer) {
        renderer.add(new ContentTemplate(), model.getContentViewModel());
    }

    /**
     * LayoutTemplate hook; the cast throws ClassCastException for any ViewModel2 that is not a
     * CardModel, and the work is left to bindContent.
     */
    @Override
    public final void bindListItem(int index, ViewModel2 viewModel, Context context, Renderer renderer) {
        bindContent((CardModel) viewModel, renderer);
    }

    /**
     * Returns its argument unchanged. IdentityValue uses it so the trailing ContainerTemplate
     * child binds to the same CardModel as the row.
     */
    public static CardModel passThrough(CardModel model) {
        return model;
    }

    /**
     * A collapsed model gets a zero ConstantDimension; any other model gets the integer -2, the
     * value buildLayout binds to several LAYOUT_HEIGHT properties. The two branches return
     * different types, hence Object.
     */
    public static Object selectHeight(CardModel model) {
        if (model.isCollapsed()) {
            return ConstantDimension.of(0.0);
        }
        return -2;
    }
}
