/*
 * Builds property bindings that tie view-model values to parameter keys and the shared binder, and
 * supplies the static handlers that binder calls once a value reaches a view. The bindings and the
 * handlers meet only through ViewStateBinder, which is built here around a fresh instance of this
 * class and picks a handler from the key and the value's type.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.logoanim.Animatable2;
import com.google.android.libraries.navigation.internal.logoanim.LogoView;
import com.google.android.libraries.navigation.internal.params.ParamKeys;
import com.google.android.libraries.navigation.internal.propertybinding.PropertyBinding;
import com.google.android.libraries.navigation.internal.resolver.ValueResolver;
import com.google.android.libraries.navigation.internal.drawing.Dimension;

/** Provides bindings for the {@link LogoView} class. */
public final class LogoViewBindings {
  /** The visitor that applies the bindings created by this class. */
  public static final BindingVisitor binder =
      new ViewStateBinder(new LogoViewBindings(), ValueResolver.INSTANCE);

  /**
   * Both input factories hand the same static binder to PropertyBinder2, so every binding made
   * here is applied by that one ViewStateBinder instance.
   */
  public static <T extends ViewModel2> PropertyBinding<T> replyInput(
      BoundValue<T, Animatable2> input) {
    return PropertyBinder2.bind(ParamKeys.LOGO_INPUT_REPLY, input, binder);
  }

  public static <T extends ViewModel2> PropertyBinding<T> userSpeaksInput(
      BoundValue<T, Animatable2> input) {
    return PropertyBinder2.bind(ParamKeys.LOGO_INPUT_USER_SPEAKS, input, binder);
  }

  /**
   * A null value leaves the animation untouched and any non-null value starts it; the result is
   * true either way, so the binding always counts as handled.
   */
  public static boolean handleReply(Animatable2 value, LogoView logoView) {
    if (value != null) {
      LogoView.startAnimation();
    }
    return true;
  }

  public static boolean handleUserSpeaks(Animatable2 value, LogoView logoView) {
    if (value != null) {
      LogoView.startAnimation();
    }
    return true;
  }

  /**
   * The two state handlers stop the animation for any non-null number, whatever its value, and do
   * nothing for null.
   */
  public static boolean handleStateOn(Integer value, LogoView logoView) {
    if (value != null) {
      LogoView.stopAnimation();
    }
    return true;
  }

  public static boolean handleStateOff(Integer value, LogoView logoView) {
    if (value != null) {
      LogoView.stopAnimation();
    }
    return true;
  }

  /** Replaces the view's layout params with ones sized from the given dimension. */
  public static boolean applyLayoutParams(Dimension width, View view) {
    // Existing params are copied into a SizedLayoutParams so their other fields are kept, while a
    // view with no params yet gets default ones.
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    SizedLayoutParams params = layoutParams == null
        ? new SizedLayoutParams()
        : new SizedLayoutParams(layoutParams);
    params.size = width.getPixelSize(view.getContext());
    // Setting the params again, rather than changing them in place, is what lets the view pick up
    // the new size.
    view.setLayoutParams(params);
    return true;
  }

  /** Creates a binding that updates the state of a {@link LogoView}. */
  public static <T extends ViewModel2> PropertyBinding<T> viewStateInput(
      BoundValue<T, Integer> key) {
    return PropertyBinder2.bind(ParamKeys.LOGO_VIEW_STATE, key, binder);
  }
}
