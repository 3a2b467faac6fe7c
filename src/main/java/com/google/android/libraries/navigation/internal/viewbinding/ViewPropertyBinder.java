/*
 * Applies bound property values to Android views. applyPropertyValue takes a marker and a value,
 * picks a helper from the marker's enum type and ordinal, and passes it the value and the bound
 * view. Each helper checks the view's class and the value's type, changes the view when they
 * match, and returns true when it consumed the pair or false when it did not. clearPropertyValue
 * undoes only the long-click listener and the logging registration. Click and long-click values
 * become listeners stored under the primary key of the view's ViewClickDispatcher, logging values
 * become view tags plus a registration with the shared ViewWrapper, and a translation value is
 * kept on the ViewBinding under a static key.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.gmm.base.views.core.ExpandableTextView;
import com.google.android.apps.gmm.base.views.core.ExpansionState;
import com.google.android.apps.gmm.base.views.listview.CollapsibleListView;
import com.google.android.apps.gmm.base.views.listview.EllipsizedList;
import com.google.android.apps.gmm.base.views.scrollview.GmmHorizontalScrollView;
import com.google.android.apps.gmm.base.views.scrollview.PaddedScrollView;
import com.google.android.apps.gmm.base.views.scrollview.ScrollListener;
import com.google.android.apps.gmm.base.views.scrollview.ScrollPosition;
import com.google.android.apps.gmm.base.views.scrollview.ScrollableView;
import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.apps.gmm.base.views.textview.ConstrainedTextView;
import com.google.android.apps.gmm.base.views.textview.DualTextView;
import com.google.android.apps.gmm.base.views.textview.ShortVersionEllipsizingTextView;
import com.google.android.apps.gmm.base.views.textview.TintableTextView;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.PairValue;
import com.google.android.libraries.navigation.internal.curvular.BindingFlags;
import com.google.android.libraries.navigation.internal.curvular.ExtraKey;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.binding.Marker;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder;
import com.google.android.libraries.navigation.internal.curvular.PropertyUtils;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewClickDispatcher;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.configurable.ConfigurableView;
import com.google.android.libraries.navigation.internal.configurable.ViewConfig;
import com.google.android.libraries.navigation.internal.entry.EntryView;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.bq.ConstrainedFrameLayout;
import com.google.android.libraries.navigation.internal.bq.FixedFrameLayout;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.util.LayoutUtils;
import com.google.android.libraries.navigation.internal.aed.MeasuredView;
import com.google.android.libraries.navigation.internal.params.ParamKeys;
import com.google.android.libraries.navigation.internal.bo.ProgressFrameLayout;
import com.google.android.libraries.navigation.internal.bo.QuietRelativeLayout;
import com.google.android.libraries.navigation.internal.propertykinds.ViewPropertyKind;
import com.google.android.libraries.navigation.internal.bs.CenteredLinearLayoutManager;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.resources.TextResource;
import com.google.android.libraries.navigation.internal.shapes.ShapeStyle;
import com.google.android.libraries.navigation.internal.bp.IntTriple;
import com.google.android.libraries.navigation.internal.spans.SpanValue;
import com.google.android.libraries.navigation.internal.tagging.TaggedView;
import com.google.android.libraries.navigation.internal.logging2.ViewTags;
import com.google.android.libraries.navigation.internal.tracking.ListenerKey;
import com.google.android.libraries.navigation.internal.tracking.ViewWrapper;
import com.google.android.libraries.navigation.internal.br.DividerUtils;
import com.google.android.libraries.navigation.internal.br.MaskedBitmapLayout;
import com.google.android.libraries.navigation.internal.br.NoMeasureLinearLayout;
import com.google.android.libraries.navigation.internal.br.OverlayViewGroup;

/**
 * Helpers share one contract: true means this marker and value were applied to the view, false
 * means the view or value type did not match. Several helpers return true for their own view type
 * even when the value is null, leaving the view's current setting in place.
 */
@Deprecated
public final class ViewPropertyBinder extends PropertyBinder {
    /**
     * One listener instance is shared by every binder and every view. The per-view translation
     * value is stored on each ViewBinding under translationYProperty rather than in this object.
     */
    private static final View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Key under which bindTranslationY stores the bound number on a ViewBinding. It is reset to
     * null when a null value is bound.
     */
    public static final ExtraKey<Number> translationYProperty;
    private final ClientFactory clientFactory;
    private final PropertyHelper helper;
    /**
     * Views that carry logging state are registered here by bindLoggingParams and unregistered by
     * clearPropertyValue.
     */
    private final ViewWrapper wrapper;
    /**
     * Created when the binder is constructed, on the main looper, so work posted to it runs on the
     * UI thread whatever thread posts it. It is read through getMainHandler.
     */
    private final Handler mainHandler = new MainLooperHandler(Looper.getMainLooper());

    // The binding flags are cleared before the shared listener and key are created.
    static {
        BindingFlags.strictChecks = false;
        BindingFlags.logBindings = false;
        BindingFlags.trackBindings = false;
        layoutChangeListener = new LayoutChangeListener();
        translationYProperty = new ExtraKey<>();
    }

    /**
     * The wrapper is checked for null at construction because the logging paths call it without a
     * further check. The helper and client factory are stored as given.
     */
    public ViewPropertyBinder(PropertyHelper helper, ClientFactory clientFactory, ViewWrapper wrapper) {
        this.helper = helper;
        this.clientFactory = clientFactory;
        this.wrapper = Checks.checkNotNull(wrapper);
    }

    private static boolean bindTextIconTint(Object value, View view) {
        if ((view instanceof TintableTextView) && (value instanceof Integer)) {
            TintableTextView textView = (TintableTextView) view;
            Integer integer = (Integer) value;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * For a SqueezedLabelView the property counts as handled even when the value is null, in which
     * case the current minimum scale is kept. A non-null value must be a Float or the cast throws
     * ClassCastException. Any other view returns false.
     */
    private static boolean bindMinScaleX(Object value, View view) {
        if (view instanceof SqueezedLabelView) {
            if (value != null) {
                ((SqueezedLabelView) view).setMinScaleX((Float) value);
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as bindMinScaleX. A non-null value must be a Dimension, and it is converted
     * with toPixelOffset against the view's own context, so the pixel size follows that context's
     * display metrics.
     */
    private static boolean bindMinTextSize(Object value, View view) {
        if (view instanceof SqueezedLabelView) {
            if (value != null) {
                ((SqueezedLabelView) view).setMinTextSize(((Dimension) value).toPixelOffset(view.getContext()));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for every view type. A non-null value is wrapped in a LongClickBinder that
     * holds this binder, the view and the value. A null value removes the primary long-click
     * listener, which is how clearPropertyValue undoes this binding.
     */
    private final boolean bindLongClick(Object value, View view) {
        ViewClickDispatcher dispatcher = ViewClickDispatcher.of(view);
        if (value != null) {
            dispatcher.setLongClickListener(ListenerKey.PRIMARY, new LongClickBinder(this, view, value));
        } else {
            dispatcher.setLongClickListener(ListenerKey.PRIMARY, (View.OnLongClickListener) null);
        }
        return true;
    }

    private static boolean bindProgressState(Object value, View view) {
        if (view instanceof ProgressFrameLayout) {
            ProgressFrameLayout progressLayout = (ProgressFrameLayout) view;
            if (value instanceof ProgressFrameLayout.State) {
                ProgressFrameLayout.State state = (ProgressFrameLayout.State) value;
                throw new NoSuchMethodError();
            }
        }
        return false;
    }

    private static boolean bindScrollOffset(Object value, View view) {
        if ((view instanceof OverlayViewGroup) && (value instanceof Integer)) {
            OverlayViewGroup overlay = (OverlayViewGroup) view;
            Integer integer = (Integer) value;
            throw new NoSuchMethodError();
        }
        // The RecyclerView path only applies when its layout manager is a
        // CenteredLinearLayoutManager. A RecyclerView with no layout manager or another manager
        // falls through to false.
        if ((view instanceof RecyclerView) && (value instanceof Integer)) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
            if (layoutManager instanceof CenteredLinearLayoutManager) {
                ((CenteredLinearLayoutManager) layoutManager).setScrollOffset(((Integer) value).intValue());
                return true;
            }
        }
        return false;
    }

    /**
     * A CharSequence or null is passed through unchanged. A TextResource is resolved against the
     * view's context at bind time. Any other value type, or a view that is not a
     * ShortVersionEllipsizingTextView, returns false.
     */
    private static boolean bindOriginalText(Object value, View view) {
        if (view instanceof ShortVersionEllipsizingTextView) {
            ShortVersionEllipsizingTextView textView = (ShortVersionEllipsizingTextView) view;
            if ((value instanceof CharSequence) || value == null) {
                textView.setOriginalText((CharSequence) value);
                return true;
            }
            if (value instanceof TextResource) {
                textView.setOriginalText(((TextResource) value).resolve(view.getContext()));
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any view; only the value's type is checked. A non-Boolean value, including null,
     * returns false and leaves the divider as it was.
     */
    private static boolean bindDividerVisible(Object value, View view) {
        if (value instanceof Boolean) {
            DividerUtils.setDividerVisible(view, ((Boolean) value).booleanValue());
            return true;
        }
        return false;
    }

    private static boolean bindViewConfig(Object value, View view) {
        if ((view instanceof ConfigurableView) && ((value instanceof ViewConfig) || value == null)) {
            ConfigurableView configurable = (ConfigurableView) view;
            ViewConfig config = (ViewConfig) value;
            throw new NoSuchMethodError();
        }
        return false;
    }

    private static boolean bindScrollListener(Object value, View view) {
        if ((view instanceof ScrollableView) && (value instanceof ScrollPosition)) {
            ScrollableView scrollable = (ScrollableView) view;
            ScrollPosition position = (ScrollPosition) value;
            throw new NoSuchMethodError();
        }
        // The listener is written straight into the view's field, replacing any listener bound
        // earlier. A value of another type returns false.
        if ((view instanceof GmmHorizontalScrollView) && (value instanceof ScrollListener)) {
            ((GmmHorizontalScrollView) view).scrollListener = (ScrollListener) value;
            return true;
        }
        return false;
    }

    /**
     * Null is accepted and passed on to setShortText. A value that is neither a CharSequence nor
     * null returns false.
     */
    private static boolean bindShortText(Object value, View view) {
        if ((view instanceof ShortVersionEllipsizingTextView) && ((value instanceof CharSequence) || value == null)) {
            ((ShortVersionEllipsizingTextView) view).setShortText((CharSequence) value);
            return true;
        }
        return false;
    }

    private static boolean bindTextToggle(Object value, View view) {
        if ((view instanceof DualTextView) && (value instanceof Boolean)) {
            DualTextView textLabel = (DualTextView) view;
            ((Boolean) value).booleanValue();
            throw new NoSuchMethodError();
        }
        return false;
    }

    private static boolean bindProgressValue(Object value, View view) {
        if (view instanceof ProgressFrameLayout) {
            ProgressFrameLayout progressLayout = (ProgressFrameLayout) view;
            PropertyUtils.checkValue(value, view);
            throw new NoSuchMethodError();
        }
        return false;
    }

    private static boolean bindConfigurableViewExtra(Object value, View view) {
        if (view instanceof ConfigurableView) {
            ConfigurableView configurable = (ConfigurableView) view;
            PropertyUtils.checkValue(value, view);
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Accepts a GeoPoint or null; any other type returns false before any state is touched. A null
     * value or a point whose isEnabled is false stores null logging state. An enabled point is
     * rebuilt with ShapeStyle.CURVULAR. In every accepted case the view is then registered with
     * the wrapper, even when the stored state is null.
     */
    private final boolean bindLoggingParams(Object value, View view) {
        if (!(value instanceof GeoPoint) && value != null) {
            return false;
        }
        GeoPoint geoPoint = null;
        if (value != null) {
            GeoPoint point = (GeoPoint) value;
            if (point.isEnabled()) {
                geoPoint = GeoPoint.builder(point)
                            .setStyle(ShapeStyle.CURVULAR).build();
            }
        }
        ViewTags.setLoggingState(view, geoPoint);
        // Registration happens after the tag is set. clearPropertyValue does the reverse: it
        // unregisters first and then clears the tag.
        wrapper.register(view);
        return true;
    }

    /**
     * Expects a PairValue whose first element is a GeoPoint or null and whose second element is a
     * FlagDefinitions.Flag. ViewTags.withAttribute combines them, and the result goes through
     * bindLoggingParams, so it gets the same type check, style rewrite and registration. Any other
     * shape returns false.
     */
    private final boolean bindLoggingParamsWithAttribute(Object value, View view) {
        if (value instanceof PairValue) {
            PairValue pairValue = (PairValue) value;
            Object first = pairValue.first;
            Object second = pairValue.second;
            if ((first instanceof GeoPoint || first == null) && second instanceof FlagDefinitions.Flag) {
                return bindLoggingParams(ViewTags.withAttribute((GeoPoint) first, (FlagDefinitions.Flag) second), view);
            }
        }
        return false;
    }

    /**
     * Unlike most helpers here, null is not ignored: it resets the view to
     * ConstrainedTextView.DEFAULT_CONSTRAINT, so clearing the binding restores the default. A
     * non-null value must be a ConstrainedTextView.Constraint or the cast fails.
     */
    private static boolean bindTextConstraint(Object value, View view) {
        if (view instanceof ConstrainedTextView) {
            if (value != null) {
                ((ConstrainedTextView) view).constraint = (ConstrainedTextView.Constraint) value;
            } else {
                ((ConstrainedTextView) view).constraint = ConstrainedTextView.DEFAULT_CONSTRAINT;
            }
            return true;
        }
        return false;
    }

    /**
     * Null returns false instead of being absorbed. A non-null value must be a Boolean. It is
     * wrapped in an ExpansionState and passed to restoreState, while bindExpanded calls
     * setExpanded directly.
     */
    private static boolean restoreExpansionState(Object value, View view) {
        if ((view instanceof ExpandableTextView) && value != null) {
            Boolean expanded = (Boolean) value;
            ((ExpandableTextView) view).restoreState(new ExpansionState(expanded));
            return true;
        }
        return false;
    }

    private static boolean bindFrameRatio(Object value, View view) {
        if (view instanceof ConstrainedFrameLayout) {
            if (value instanceof Number) {
                ConstrainedFrameLayout constrained = (ConstrainedFrameLayout) view;
                ((Number) value).floatValue();
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    private static boolean bindConstrainedTextSpan(Object value, View view) {
        if ((view instanceof ConstrainedTextView) && (value instanceof SpanValue)) {
            SpanValue span = (SpanValue) value;
            ConstrainedTextView view1 = (ConstrainedTextView) view;
            throw new NoSuchMethodError();
        }
        return false;
    }

    private static boolean bindMaskResource(Object value, View view) {
        if ((view instanceof MaskedBitmapLayout) && (value instanceof Integer)) {
            MaskedBitmapLayout masked = (MaskedBitmapLayout) view;
            Integer integer = (Integer) value;
            MaskedBitmapLayout.applyMask();
            return true;
        }
        return false;
    }

    private static boolean bindMask(Object value, View view) {
        if (view instanceof MaskedBitmapLayout) {
            MaskedBitmapLayout masked = (MaskedBitmapLayout) view;
            PropertyUtils.checkNullableValue(value, view);
            MaskedBitmapLayout.resetMask();
            return true;
        }
        return false;
    }

    private static boolean bindConfigurableViewValue(Object value, View view) {
        if (view instanceof ConfigurableView) {
            ConfigurableView configurable = (ConfigurableView) view;
            PropertyUtils.checkValue(value, view);
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Both checks must pass: the value is a Boolean and the RecyclerView's layout manager is a
     * CenteredLinearLayoutManager. Anything else returns false.
     */
    private static boolean bindCenterItems(Object value, View view) {
        if ((view instanceof RecyclerView) && (value instanceof Boolean)) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
            if (layoutManager instanceof CenteredLinearLayoutManager) {
                ((CenteredLinearLayoutManager) layoutManager).setCenterItems(((Boolean) value).booleanValue());
                return true;
            }
        }
        return false;
    }

    /**
     * For an ExpandableTextView a null value is treated as handled and keeps the current line
     * count. A non-null value must be an Integer and is auto-unboxed; a non-Integer throws
     * ClassCastException.
     */
    private static boolean bindCollapsedLineCount(Object value, View view) {
        if (view instanceof ExpandableTextView) {
            if (value != null) {
                ExpandableTextView text = (ExpandableTextView) view;
                Integer valueInt = (Integer) value;
                text.setCollapsedLineCount(valueInt);
            }
            return true;
        }
        return false;
    }

    private static boolean bindEntrySpacing(Object value, View view) {
        if (value instanceof IntTriple) {
            if (view instanceof EntryView) {
                IntTriple triple = (IntTriple) value;
                EntryView entryView = (EntryView) view;
                throw new NoSuchMethodError();
            }
            if (view instanceof MeasuredView) {
                IntTriple triple = (IntTriple) value;
                MeasuredView measured = (MeasuredView) view;
                throw new NoSuchMethodError();
            }
        }
        return false;
    }

    /**
     * A non-null value must be a Dimension. It is converted with toPixels, whereas bindMinTextSize
     * uses toPixelOffset and bindMarginBetweenItems uses toPixelSize. Null keeps the current size
     * but still returns true for a SqueezedLabelView.
     */
    private static boolean bindDesiredTextSize(Object value, View view) {
        if (view instanceof SqueezedLabelView) {
            if (value != null) {
                SqueezedLabelView label = (SqueezedLabelView) view;
                Dimension dim = (Dimension) value;
                label.setDesiredTextSize(dim.toPixels(view.getContext()));
            }
            return true;
        }
        return false;
    }

    private static boolean bindProgressDuration(Object value, View view) {
        if (view instanceof ProgressFrameLayout) {
            ProgressFrameLayout progressLayout = (ProgressFrameLayout) view;
            if (value != null) {
                Long duration = (Long) value;
            }
            throw new NoSuchMethodError();
        }
        return false;
    }

    private static boolean bindEllipsisViewId(Object value, View view) {
        if (value instanceof Integer) {
            // Only an Integer value reaches this point. For an EllipsizedList it is applied as the
            // ellipsis view id.
            if (view instanceof EllipsizedList) {
                EllipsizedList list = (EllipsizedList) view;
                Integer valueInt = (Integer) value;
                list.setEllipsisViewId(valueInt);
                return true;
            }
            if (view instanceof OverlayViewGroup) {
                OverlayViewGroup overlay = (OverlayViewGroup) view;
                Integer integer = (Integer) value;
                throw new NoSuchMethodError();
            }
        }
        return false;
    }

    private static boolean bindListToggle(Object value, View view) {
        if (view instanceof CollapsibleListView) {
            if (value != null) {
                CollapsibleListView listView = (CollapsibleListView) view;
                ((Boolean) value).booleanValue();
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    private static boolean bindSecondaryText(Object value, View view) {
        if ((view instanceof DualTextView) && ((value instanceof CharSequence) || value == null)) {
            DualTextView textLabel = (DualTextView) view;
            CharSequence sequence = (CharSequence) value;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Null returns false. A non-null value must be a Boolean, and setExpanded is given null as its
     * second argument.
     */
    private static boolean bindExpanded(Object value, View view) {
        if ((view instanceof ExpandableTextView) && value != null) {
            Boolean expanded = (Boolean) value;
            ExpandableTextView text = (ExpandableTextView) view;
            text.setExpanded(expanded, null);
            return true;
        }
        return false;
    }

    private static boolean bindDivider(Object value, View view) {
        if (value instanceof Boolean) {
            DividerUtils.setDividerVisible(view, ((Boolean) value).booleanValue());
            return true;
        }
        return false;
    }

    private static boolean bindQuietLayout(Object value, View view) {
        if ((view instanceof QuietRelativeLayout) && (value instanceof Boolean)) {
            QuietRelativeLayout quiet = (QuietRelativeLayout) view;
            Boolean flag = (Boolean) value;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * The Dimension is rounded with toPixelSize against the view's context before it is stored as
     * the gap between items. A null value keeps the current margin and still returns true.
     */
    private static boolean bindMarginBetweenItems(Object value, View view) {
        if (view instanceof EllipsizedList) {
            if (value != null) {
                EllipsizedList list = (EllipsizedList) view;
                Dimension dim = (Dimension) value;
                list.setMarginBetweenItems(dim.toPixelSize(view.getContext()));
            }
            return true;
        }
        return false;
    }

    private static boolean bindPrimaryText(Object value, View view) {
        if ((view instanceof DualTextView) && ((value instanceof CharSequence) || value == null)) {
            DualTextView textLabel = (DualTextView) view;
            CharSequence sequence = (CharSequence) value;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Nothing on the view is changed. Instead the bound TaggedView object's view field is pointed
     * at this view, so the value object can reach the view it was bound to. Accepts any view type.
     */
    private static boolean bindTaggedView(Object value, View view) {
        if (value instanceof TaggedView) {
            ((TaggedView) value).view = view;
            return true;
        }
        return false;
    }

    /**
     * Returns true for every value, so this marker never falls through as unhandled. Only an
     * Integer leads to setTag, which stores Boolean.TRUE under that key. The framework's
     * View.setTag(int, Object) throws IllegalArgumentException when the key is not an application
     * resource id.
     */
    private static boolean bindTagKey(Object value, View view) {
        if (value instanceof Integer) {
            view.setTag(((Integer) value).intValue(), Boolean.TRUE);
        }
        return true;
    }

    private static boolean bindTextIcon(Object value, View view) {
        if ((view instanceof TintableTextView) && (value instanceof Integer)) {
            TintableTextView view2 = (TintableTextView) view;
            Integer integer = (Integer) value;
            throw new NoSuchMethodError();
        }
        return false;
    }

    private static boolean bindScrollPadding(Object value, View view) {
        if (value instanceof Dimension) {
            Dimension dim = (Dimension) value;
            dim.toPixelSize(view.getContext());
            if (view instanceof PaddedScrollView) {
                PaddedScrollView scrollable = (PaddedScrollView) view;
                throw new NoSuchMethodError();
            }
            if (view instanceof FixedFrameLayout) {
                FixedFrameLayout fixed = (FixedFrameLayout) view;
                throw new NoSuchMethodError();
            }
        }
        return false;
    }

    private static boolean bindMaxWidth(Object value, View view) {
        if (view instanceof NoMeasureLinearLayout) {
            if (value != null) {
                NoMeasureLinearLayout noMeasure = (NoMeasureLinearLayout) view;
                Integer valueInt = (Integer) value;
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    private static boolean bindMaxHeight(Object value, View view) {
        if (view instanceof NoMeasureLinearLayout) {
            if (value != null) {
                NoMeasureLinearLayout noMeasure = (NoMeasureLinearLayout) view;
                Integer valueInt = (Integer) value;
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    private static boolean bindFixedSize(Object value, View view) {
        if ((view instanceof FixedFrameLayout) && (value instanceof Dimension)) {
            FixedFrameLayout fixed = (FixedFrameLayout) view;
            ((Dimension) value).toPixelSize(view.getContext());
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Chooses a helper by the marker's enum type and then its ordinal. Ordinals follow declaration
     * order, so inserting or reordering constants in ParamKeys, LayoutProperty or ViewPropertyKind
     * sends markers to different helpers with no compile error. Markers of other types, and
     * ordinals not listed, return false.
     */
    @Override
    public final boolean applyPropertyValue(Marker marker, Object value, ViewBinding<?> binding) {
        View view = binding.view;
        if (marker instanceof ParamKeys) {
            // ParamKeys is checked first. Its cases return straight from the helper, so a false
            // from a helper is not passed on to the LayoutProperty or ViewPropertyKind checks.
            switch (((ParamKeys) marker).ordinal()) {
                case 5:
                    return restoreExpansionState(value, view);
                case 11:
                    return bindFrameRatio(value, view);
                case 15:
                    return bindMaskResource(value, view);
                case 16:
                    return bindMask(value, view);
                case 17:
                    return bindConfigurableViewValue(value, view);
                case 25:
                    return bindCenterItems(value, view);
                case 26:
                    return bindCollapsedLineCount(value, view);
                case 29:
                    return bindEntrySpacing(value, view);
                case 30:
                    return bindDesiredTextSize(value, view);
                case 33:
                    return bindProgressDuration(value, view);
                case 34:
                    return bindEllipsisViewId(value, view);
                case 35:
                    return bindListToggle(value, view);
                case 36:
                    return bindSecondaryText(value, view);
                case 37:
                    return bindExpanded(value, view);
                case 38:
                    return bindTextConstraint(value, view);
                case 41:
                    return bindDivider(value, view);
                case 42:
                    return bindQuietLayout(value, view);
                case 49:
                    return bindMarginBetweenItems(value, view);
                case 51:
                    return bindPrimaryText(value, view);
                case 53:
                    return bindTaggedView(value, view);
                // This case returns true whatever the value is, because bindTagKey never returns
                // false.
                case 59:
                    return bindTagKey(value, view);
                case 60:
                    return bindTextIcon(value, view);
                case 61:
                    return bindMaxWidth(value, view);
                case 62:
                    return bindMaxHeight(value, view);
                case 63:
                    return bindTextIconTint(value, view);
                case 64:
                    return bindMinScaleX(value, view);
                case 65:
                    return bindMinTextSize(value, view);
                // The bound value is not passed on; the result depends only on the view's current
                // configuration.
                case 66:
                    return applyDensityScale(view);
                // This case, like the translation case, also gets the binding, because the click
                // listener and the translation extra are tied to it.
                case 76:
                    return bindClick(value, view, binding);
                case 78:
                    return bindProgressState(value, view);
                case 79:
                    return bindOriginalText(value, view);
                case 81:
                    return bindDividerVisible(value, view);
                case 92:
                    return bindViewConfig(value, view);
                case 93:
                    return bindScrollListener(value, view);
                case 95:
                    return bindShortText(value, view);
                case 96:
                    return bindTextToggle(value, view);
                case 101:
                    return bindProgressValue(value, view);
                case 103:
                    return bindConfigurableViewExtra(value, view);
                case 104:
                    return bindTranslationY(value, view, binding);
                case 105:
                    return bindLoggingParams(value, view);
                case 106:
                    return bindLoggingParamsWithAttribute(value, view);
            }
        } else {
            // The LayoutProperty switch returns only for its listed ordinals; a LayoutProperty
            // with any other ordinal continues to the ViewPropertyKind check and then to false.
            if (marker instanceof LayoutProperty) {
                switch (((LayoutProperty) marker).ordinal()) {
                    case 118:
                        return bindScrollPadding(value, view);
                    case 122:
                        return bindFixedSize(value, view);
                    case 149:
                        return bindLongClick(value, view);
                    // Scroll offset can be reached from two markers: this LayoutProperty ordinal
                    // and ViewPropertyKind ordinal 21 below.
                    case 162:
                        return bindScrollOffset(value, view);
                }
            }
            if (marker instanceof ViewPropertyKind) {
                int ordinal = ((ViewPropertyKind) marker).ordinal();
                // Ordinal 0 binds a span on a ConstrainedTextView, ordinal 21 binds the scroll
                // offset, and every other ViewPropertyKind ordinal returns false.
                if (ordinal != 0) {
                    if (ordinal == 21) {
                        return bindScrollOffset(value, view);
                    }
                } else {
                    return bindConstrainedTextSpan(value, view);
                }
            }
        }
        return false;
    }

    /**
     * Works in two steps. bindClickListener stores the value's listener in the view's
     * ViewClickDispatcher, and then the view's own OnClickListener is replaced with a ClickBinder
     * for this binder. Any listener set directly on the view is lost. Even a null value installs a
     * ClickBinder after clearing the dispatcher entry. Always returns true.
     */
    private final boolean bindClick(Object value, View view, ViewBinding<?> binding) {
        bindClickListener(value, view, binding);
        view.setOnClickListener(new ClickBinder(this));
        return true;
    }

    /**
     * Null undoes the binding: the shared listener is removed, the extra is cleared and
     * translationY goes back to zero. A Number adds the shared listener and stores the value on
     * the binding. Any other type returns false and changes nothing.
     */
    private static boolean bindTranslationY(Object value, View view, ViewBinding<?> binding) {
        if (value == null) {
            view.removeOnLayoutChangeListener(layoutChangeListener);
            binding.putExtra(translationYProperty, null);
            view.setTranslationY(0.0f);
            return true;
        }
        if (value instanceof Number) {
            View.OnLayoutChangeListener listener = layoutChangeListener;
            view.addOnLayoutChangeListener(listener);
            binding.putExtra(translationYProperty, (Number) value);
            // The listener is called once by hand, with every bound set to zero, so the new value
            // is applied now rather than waiting for the next layout pass.
            listener.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0);
            return true;
        }
        return false;
    }

    /**
     * Only two kinds of marker are cleared here. LayoutProperty ordinal 149, the long-click
     * ordinal in applyPropertyValue, removes the primary long-click listener. ParamKeys ordinals
     * 105 and 106, the two logging ordinals, unregister the view and reset its logging state to
     * null. Every other marker returns false.
     */
    @Override
    public final boolean clearPropertyValue(Marker marker, ViewBinding<?> binding) {
        View view = binding.view;
        if ((marker instanceof LayoutProperty) && ((LayoutProperty) marker).ordinal() == 149) {
            return bindLongClick(null, view);
        }
        if (marker instanceof ParamKeys) {
            int ordinal = ((ParamKeys) marker).ordinal();
            // Any other ParamKeys ordinal returns false here, before the LayoutProperty-only check
            // below is reached.
            if (ordinal != 105 && ordinal != 106) {
                return false;
            }
            this.wrapper.unregister(view);
            ViewTags.setLoggingState(view, (GeoPoint) null);
            return true;
        }
        return false;
    }

    /**
     * Sets the view's horizontal scale to the sign that LayoutUtils.signFromFlag gives for whether
     * the current configuration is right-to-left. Always returns true.
     */
    private static boolean applyDensityScale(View target) {
        target.setScaleX(LayoutUtils.signFromFlag(LayoutUtils.isRightToLeft(target.getContext().getResources().getConfiguration())));
        return true;
    }

    /**
     * A non-null value is wrapped in a ClickListenerBinder that holds this binder, the view, the
     * value and the binding. Null removes the primary click listener. bindClick is the only caller
     * in this class, and it ignores the return value.
     */
    @Deprecated
    private final boolean bindClickListener(Object value, View view, final ViewBinding<?> binding) {
        ViewClickDispatcher dispatcher = ViewClickDispatcher.of(view);
        if (value != null) {
            dispatcher.setClickListener(ListenerKey.PRIMARY, new ClickListenerBinder(this, view, value, binding));
        } else {
            dispatcher.setClickListener(ListenerKey.PRIMARY, (View.OnClickListener) null);
        }
        return true;
    }

    /**
     * These static accessors take the binder as an argument and return its private fields, so
     * callers can reach the handler, client factory and helper of any given binder.
     */
    public static Handler getMainHandler(ViewPropertyBinder binder) {
        return binder.mainHandler;
    }

    public static ClientFactory getClientFactory(ViewPropertyBinder binder) {
        return binder.clientFactory;
    }

    public static PropertyHelper getPropertyHelper(ViewPropertyBinder binder) {
        return binder.helper;
    }
}
