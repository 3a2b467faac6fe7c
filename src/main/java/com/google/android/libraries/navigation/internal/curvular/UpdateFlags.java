package com.google.android.libraries.navigation.internal.curvular;

import android.content.res.Configuration;
import android.view.View;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.errors.BindingErrors;

/**
 * Runs the binders of a {@link ViewBinding} in a given {@link Phase}. A binder failure is wrapped
 * together with the binder and model and re-thrown.
 *
 * <p>{@code null} can be used as model to unbind.
 */
public class UpdateFlags {
  private static final String TAG = "bd";

  /** The stages in which binders can be run. */
  public static final class Phase {
    /** Binds with a full apply. */
    public static final int APPLY = 1;

    public static final int UPDATE = 2;

    /** Skips binders that are not visible. */
    public static final int CLEAR = 3;

    /** Unbinds with the binding visitor; not allowed while a model is bound. */
    public static final int RESET = 4;

    private static final int[] VALUES = {APPLY, UPDATE, CLEAR, RESET};
  }

  /** Passed to each binder when unbinding. */
  private final boolean animate;

  public UpdateFlags() {
    this(/* animate= */ false);
  }

  public UpdateFlags(boolean animate) {
    this.animate = animate;
  }

  /**
   * Binds the given model to the binders of the view binding, or unbinds them when the model is
   * {@code null}.
   */
  public final void dispatch(
      ViewBinding<?> binding, ViewModel2 input, int which) {
    BinderSet binders = binding.getBinder();
    BindingVisitor visitor = binding.owner.getVisitor();
    if (input == null) {
      // no model is provided: unbind.
      runStage(binders, visitor, which);
    } else {
      // binds the binders.
      invokeStages(binders, visitor, input, which);
    }
  }

  /** Binds the view binding's own model, or unbinds when it has none. */
  public final void dispatchLayout(
      ViewBinding<?> binding, int which) {
    View view = binding.view;
    ViewModel2 input = binding.model;
    BinderSet binders = binding.binder;
    BindingVisitor visitor = binding.owner.getVisitor();
    // Resetting pendingState to undefined makes the next bind with a model differ from any defined
    // orientation, which forces a full APPLY.
    if (binding.model == null) {
      runStage(binders, visitor, which);
      binding.pendingState = Configuration.ORIENTATION_UNDEFINED;
      return;
    }
    az.b(which != Phase.RESET);

    // Apply fully when the orientation has changed.
    int orientation = view.getContext().getResources().getConfiguration().orientation;
    // An orientation change upgrades any phase to APPLY. For example, an UPDATE issued just after
    // rotating from portrait to landscape runs as APPLY.
    if (orientation != binding.pendingState) {
      binding.pendingState = orientation;
      which = Phase.APPLY;
    }
    invokeStages(binders, visitor, input, which);
  }

  private final void runStage(BinderSet binders, BindingVisitor visitor, int which) {
    // Binders receive the visitor only in RESET; in every other phase they unbind with a null
    // visitor.
    if (which != Phase.RESET) {
      visitor = null;
    }
    for (int i = 0; i < binders.primary.length; i++) {
      binders.primary[i].onUnbind(visitor, animate);
    }
  }

  private final void invokeStages(
      BinderSet binders, BindingVisitor visitor, ViewModel2 input, int which) {
    for (int i = 0; i < binders.primary.length; i++) {
      invokeStage(binders.primary[i], visitor, input, which);
    }
  }

  private static void invokeStage(ViewNode binder, BindingVisitor visitor, ViewModel2 input, int which) {

    // Binders that are not visible are skipped when clearing.
    if (which == Phase.CLEAR && !binder.isVisible()) {
      return;
    }

    try {
      binder.onBind(visitor, input, which == Phase.APPLY);
    } catch (Exception e) {
      for (Throwable s = e; s != null; s = s.getCause()) {}

      Throwable wrapper = BindingErrors.wrap(e, binder, input);
      // The wrapper takes the original stack trace, so the reported frames point into the binder
      // rather than here.
      wrapper.setStackTrace(e.getStackTrace());

      // sneakyThrow always throws. The outer throw only lets the compiler see that this path ends.
      throw sneakyThrow(wrapper);
    }
  }

  /** Throws the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure this cast does nothing at runtime, so checked exceptions escape without
    // being declared.
    throw (T) thrown;
  }
}
