package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A hidden view that never draws and measures to zero. It carries a layout handle, a flag and a
 * model adapter that are assigned through {@link #bind}.
 */
public final class BindingFactory<T extends ViewModel2> extends View {
  /** The layout handle assigned by {@link #bind}. */
  public com.google.android.libraries.navigation.internal.layout.LayoutHandle<T> binding;

  public boolean ready;

  /** The model adapter assigned by {@link #bind}. */
  public com.google.android.libraries.navigation.internal.layout.ModelAdapter<?, T> viewAdapter;

  /**
   * GONE, willNotDraw, the empty draw methods and the zero measure together keep this view from
   * ever taking space or painting.
   */
  public BindingFactory(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
    setWillNotDraw(true);
  }

  @SafeVarargs
  @SuppressWarnings("unchecked")
  public static <T extends ViewModel2> com.google.android.libraries.navigation.internal.layout.Conditional<T> filter(
      BoundValue<T, Boolean> predicate, com.google.android.libraries.navigation.internal.layout.Component<T>... vals) {
    return com.google.android.libraries.navigation.internal.layout.Conditional.of(new TestBinding(predicate), true, vals);
  }

  /** Like {@link #filter}, but with the predicate negated. */
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public static <T extends ViewModel2> com.google.android.libraries.navigation.internal.layout.Conditional<T> filterNot(
      BoundValue<T, Boolean> predicate, com.google.android.libraries.navigation.internal.layout.Component<T>... vals) {
    return com.google.android.libraries.navigation.internal.layout.Conditional.of(new NegatedTestBinding(predicate), true, vals);
  }

  /** Evaluates the predicate for the given model. */
  public static Boolean test(BoundValue predicate, ViewModel2 model) {
    // A null predicate result is returned as null; a result that is not a Boolean throws
    // ClassCastException.
    return (Boolean) predicate.getValue(model);
  }

  public static Boolean testNot(BoundValue predicate, ViewModel2 model) {
    // Unboxing here means a null predicate result throws NullPointerException, whereas test
    // returns null for the same input.
    return !((Boolean) predicate.getValue(model));
  }

  /** Transfers the binding to the one resolved for it by its owner. */
  public static <V extends ViewModel2> void updateFrom(ViewBinding<V> binding) {
    // The binding is replaced with whatever its owner's resolver returns for it.
    ViewBinding.transfer(binding, binding.owner.getResolver().resolve(binding));
  }

  /** Assigns the layout handle, flag and model adapter. */
  @SuppressWarnings({"unchecked", "MissingOverride"})
  public final void bind(com.google.android.libraries.navigation.internal.layout.LayoutHandle<T> binding,
                         boolean ready, com.google.android.libraries.navigation.internal.layout.ModelAdapter<?, T> viewAdapter) {
    this.binding = binding;
    this.ready = ready;
    this.viewAdapter = viewAdapter;
  }

  /** Never draws. */
  @Override
  public final void draw(final Canvas canvas) {}

  /** Never draws children. */
  @Override
  public final void dispatchDraw(final Canvas canvas) {}

  /** Overridden to set both measured dimensions to zero without having to call {@code super()}. */
  @Override
  public final void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0); // takes no space in its container.
  }
}
