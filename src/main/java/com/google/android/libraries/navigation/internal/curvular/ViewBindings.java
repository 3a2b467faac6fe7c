/*
 * Static factories that describe bound views and tie models to their values. View factories pair
 * an Android view class or a layout resource with properties in a spec; property helpers turn
 * boolean bound values into View visibility constants and sizes, padding or rules into layout
 * properties; listener helpers wrap a bound value and a model in click listeners that apply the
 * value on click. Child container helpers pair a layout template with a context binding that picks
 * the child model from the parent model.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.google.android.libraries.navigation.internal.specs.BindingSpec;
import com.google.android.libraries.navigation.internal.specs.LayoutSizeSpec;
import com.google.android.libraries.navigation.internal.specs.LayoutSpec;
import com.google.android.libraries.navigation.internal.specs.PropertySpec;
import com.google.android.libraries.navigation.internal.specs.PropertyValueSpec;
import com.google.android.libraries.navigation.internal.specs.StyleSpec;
import com.google.android.libraries.navigation.internal.specs.ViewClassSpec;
import com.google.android.libraries.navigation.internal.specs.ViewGroupSpec;
import com.google.android.libraries.navigation.internal.specs.ViewProperty;
import com.google.android.libraries.navigation.internal.specs.ViewSpec;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.units.Dimensions;
import com.google.android.libraries.navigation.internal.units.LayoutSize;

public final class ViewBindings {

  /**
   * Each call makes a new listener tied to this exact model; BoundClickValue calls it on every
   * evaluation.
   */
  public static View.OnClickListener clickListener(
      BoundValue<? extends ViewModel2, ?> f, ViewModel2 model) {
    return new BoundClickListener2(f, model);
  }

  public static View.OnLongClickListener longClickListener(
      BoundValue<? extends ViewModel2, ?> f, ViewModel2 model) {
    return new BoundLongClickListener(f, model);
  }

  /**
   * The cast checks only for ViewModel2: a delegate yielding another type throws
   * ClassCastException here, and a null result is returned as null.
   */
  public static ViewModel2 evaluateAsView(
      BoundValue<ViewModel2, ?> f, ViewModel2 model) {
    return (ViewModel2) f.apply(model);
  }

  /**
   * Same evaluation as evaluateAsView; CastViewFunction resolves through this one.
   */
  public static ViewModel2 evaluateAsModel(BoundValue<ViewModel2, ?> f, ViewModel2 model) {
    return (ViewModel2) f.apply(model);
  }

  /**
   * Each view factory hands its view class and the varargs array to ViewClassSpec; a call with no
   * properties passes an empty array.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> relativeLayout(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(RelativeLayout.class, properties);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> scrollView(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(ScrollView.class, properties);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> space(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(Space.class, properties);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> textView(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(TextView.class, properties);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> view(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(View.class, properties);
  }

  /**
   * The listener is rebuilt per model at evaluation, since BoundClickValue reports itself
   * non-constant.
   */
  public static <T extends ViewModel2> BoundValue<T, View.OnClickListener> clickListenerOf(
      BoundValue<T, ViewModel2.Defaults> target) {
    return new BoundClickValue<T>(target);
  }

  public static <T extends ViewModel2> BoundValue<T, View.OnLongClickListener> longClickListenerOf(
      BoundValue<T, ViewModel2.Defaults> target) {
    return new BoundLongClickValue<T>(target);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> linearLayout(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(LinearLayout.class, properties);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> progressBar(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(ProgressBar.class, properties);
  }

  /**
   * Pairs VISIBILITY with GoneIfFalseValue: true gives View.VISIBLE, false gives View.GONE.
   */
  public static <T extends ViewModel2> PropertySpec<T> visibleIfTrue(BoundValue<T, Boolean> fn) {
    return PropertySpecs.create(LayoutProperty.VISIBILITY, new GoneIfFalseValue<T>(fn));
  }

  /**
   * True gives View.INVISIBLE and false View.VISIBLE, so a hidden view keeps its layout space,
   * unlike goneIfTrue.
   */
  public static <T extends ViewModel2> PropertySpec<T> invisibleIfTrue(BoundValue<T, Boolean> fn) {
    return PropertySpecs.create(LayoutProperty.VISIBILITY, new InvisibleIfTrueValue<T>(fn));
  }

  /**
   * True gives View.VISIBLE, false gives View.INVISIBLE.
   */
  public static <T extends ViewModel2> PropertySpec<T> invisibleUnlessTrue(
      BoundValue<T, Boolean> fn) {
    return PropertySpecs.create(LayoutProperty.VISIBILITY, new InvisibleIfFalseValue<T>(fn));
  }

  /**
   * Unboxes the delegate result, so a null Boolean throws NullPointerException; true yields
   * View.VISIBLE and false View.INVISIBLE.
   */
  public static <T extends ViewModel2> Integer visibleOrInvisible(BoundValue<T, Boolean> fn, T model) {
    return fn.apply(model) ? View.VISIBLE : View.INVISIBLE;
  }

  /**
   * Applies the bound value only for its effect; whatever it returns is dropped.
   */
  public static void performClick(BoundValue fn, ViewModel2 model) {
    fn.apply(model);

  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> frameLayout(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(FrameLayout.class, properties);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> imageView(ViewProperty<T>... properties) {
    return new ViewClassSpec<T>(ImageView.class, properties);
  }

  /**
   * One bound value feeds both LAYOUT_WIDTH and LAYOUT_HEIGHT, so width and height are always the
   * same LayoutSize.
   */
  public static <T extends ViewModel2> LayoutSizeSpec<T> layoutSize(
      BoundValue<T, ? extends LayoutSize> s) {
    return LayoutSizeSpec.of(
        PropertySpecs.create(LayoutProperty.LAYOUT_WIDTH, s),
        PropertySpecs.create(LayoutProperty.LAYOUT_HEIGHT, s));
  }

  public static <T extends ViewModel2> PropertySpec<T> goneIfTrue(BoundValue<T, Boolean> fn) {
    return PropertySpecs.create(LayoutProperty.VISIBILITY, new GoneIfTrueValue<T>(fn));
  }

  /**
   * Spec from a layout resource id rather than a view class; the properties go to LayoutSpec
   * alongside it.
   */
  @SafeVarargs
  public static <T extends ViewModel2> ViewSpec<T> layout(
      @LayoutRes int layout, ViewProperty<T>... properties) {
    return new LayoutSpec<>(layout, properties);
  }

  /**
   * The bound value serves twice: CastViewFunction applies it to pick the child model from the
   * parent, and, wrapped by PropertySpecs.create, it is passed to goneIfTrue, which adds a
   * VISIBILITY property to the group spec.
   */
  @SafeVarargs
  public static <P extends ViewModel2, C extends ViewModel2>
      ViewGroupSpec<P, C> childContainer(
          LayoutTemplate<C> template,
          BoundValue<P, C> visiableValue,
          ViewProperty<P>... properties) {

    // withProperty's result is cast back to ViewGroupSpec so callers keep the typed spec.
    return (ViewGroupSpec<P, C>) new ViewGroupSpec<P, C>(
            template,
            new CastViewFunction<P, C>(visiableValue),
            properties)
        .withProperty(goneIfTrue(PropertySpecs.create(visiableValue)));
  }

  /**
   * True gives View.GONE, false View.VISIBLE; a null result throws NullPointerException on
   * unboxing, as in the other visibility helpers.
   */
  public static <T extends ViewModel2> Integer goneOrVisible(
      BoundValue<T, Boolean> fn, T model) {
    return fn.apply(model) ? View.GONE : View.VISIBLE;
  }

  /**
   * True gives View.VISIBLE, false View.GONE.
   */
  public static <T extends ViewModel2> Integer visibleOrGone(BoundValue<T, Boolean> fn, T model) {
    return fn.apply(model) ? View.VISIBLE : View.GONE;
  }

  /**
   * True gives View.INVISIBLE, false View.VISIBLE.
   */
  public static <T extends ViewModel2> Integer invisibleOrVisible(BoundValue<T, Boolean> fn, T model) {
    return fn.apply(model) ? View.INVISIBLE : View.VISIBLE;
  }

  /**
   * The bound P extends C lets the parent model itself act as the child model, so
   * IdentityViewFunction passes it through unchanged.
   */
  @SafeVarargs
  public static <P extends C, C extends ViewModel2>
      ViewGroupSpec<P, C> childContainerOf(
          LayoutTemplate<C> template, ViewProperty<P>... properties) {
    return new ViewGroupSpec<>(template, IdentityViewFunction.INSTANCE, properties);
  }

  /**
   * The child model is the function applied to the parent, cast to ViewModel2 by
   * BoundViewFunction.
   */
  @SafeVarargs
  public static <P extends ViewModel2, C extends ViewModel2>
      ViewGroupSpec<P, C> childContainerWith(
          LayoutTemplate<C> template,
          BoundValue<P, C> function,
          ViewProperty<P>... properties) {
    return new ViewGroupSpec<>(template, new BoundViewFunction<P, C>(function), properties);
  }

  /**
   * Same mapping as invisibleUnlessTrue, but the condition is a context binding wrapped by
   * ValueFactory.function, so evaluation needs a current context.
   */
  @Deprecated
  public static <T extends ViewModel2> PropertySpec<T> invisibleIfFalseFunction(
      ContextBinding<T, Boolean> fn) {
    return PropertySpecs.create(
        LayoutProperty.VISIBILITY,
        ValueFactory.function((model, context) -> fn.resolve(model, context) ? View.VISIBLE : View.INVISIBLE));
  }

  /**
   * Like invisibleIfFalseFunction, except false gives View.GONE.
   */
  @Deprecated
  public static <T extends ViewModel2> PropertySpec<T> goneIfFalseFunction(
      ContextBinding<T, Boolean> fn) {
    return PropertySpecs.create(
        LayoutProperty.VISIBILITY,
        ValueFactory.function((model, context) -> fn.resolve(model, context) ? View.VISIBLE : View.GONE));
  }

  /**
   * The context binding is passed as is for both width and height, so both get the same Integer.
   */
  @Deprecated
  public static <T extends ViewModel2> LayoutSizeSpec<T> sizeFromFunction(
      ContextBinding<T, Integer> s) {
    return LayoutSizeSpec.of(
        PropertySpecs.create(LayoutProperty.LAYOUT_WIDTH, s),
        PropertySpecs.create(LayoutProperty.LAYOUT_HEIGHT, s));
  }

  /**
   * The same fixed LayoutSize object is passed for width and height.
   */
  public static <T extends ViewModel2> LayoutSizeSpec<T> sizeFromValue(LayoutSize s) {
    return LayoutSizeSpec.of(PropertySpecs.create(LayoutProperty.LAYOUT_WIDTH, s), PropertySpecs.create(LayoutProperty.LAYOUT_HEIGHT, s));
  }

  public static <T extends ViewModel2> StyleSpec<T> styled(@StyleRes int style) {
    return new StyleSpec<T>(style);
  }

  /**
   * Fixed visibility: true gives View.VISIBLE, false View.GONE, never View.INVISIBLE.
   */
  public static <T extends ViewModel2> PropertySpec<T> visibility(boolean b) {
    return PropertySpecs.create(LayoutProperty.VISIBILITY, Integer.valueOf(b ? View.VISIBLE : View.GONE));
  }

  /**
   * Rules are merged by ScrollBinding.rules and passed with the flag false, where padding computes
   * it instead.
   */
  public static <T extends ViewModel2> PropertySpec<T> relativeRules(LayoutRule... layoutRules) {
    return new PropertyValueSpec<T>(
        LayoutProperty.RELATIVE_LAYOUT_RULES, ScrollBinding.rules(layoutRules), false);
  }

  /**
   * The array is in left, top, right, bottom order; the flag is true only when
   * Dimensions.isConstant holds for all four, so a single non-constant side, say the top, makes it
   * false.
   */
  public static <T extends ViewModel2> PropertySpec<T> padding(
      Dimension l, Dimension t, Dimension r, Dimension b) {
    return new PropertyValueSpec<T>(
        LayoutProperty.PADDING,
        new Dimension[] {l, t, r, b},
        Dimensions.isConstant(l) && Dimensions.isConstant(t)
            && Dimensions.isConstant(r) && Dimensions.isConstant(b));
  }

  public static <T extends ViewModel2> BindingSpec<T> binding(ActionBinding actionBinding) {
    return new BindingSpec<T>(actionBinding);
  }

  /**
   * Applies the bound value and always returns true, so a long click using it reports the event as
   * consumed whatever the value does.
   */
  public static boolean invokeBoolean(BoundValue binding, ViewModel2 model) {
    binding.apply(model);
    return true;
  }
}
