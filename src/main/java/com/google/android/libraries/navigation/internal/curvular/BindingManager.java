package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.tracing.Tracing;
import com.google.android.libraries.navigation.internal.util.ListFunctions;
import com.google.android.libraries.navigation.internal.util.LookupMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Container class for static methods relating to ALL ViewBindings in the process.
 */
public final class BindingManager {

  /**
   * A {@code Set} containing the {@code ViewHierarchy} instances registered during the
   * application's lifecycle. The set is backed by a {@link WeakHashMap}, so a registered
   * {@link ViewHierarchy} does not stay reachable through this set alone.
   */
  private static final Set<ViewHierarchy> environments =
      Collections.newSetFromMap(new WeakHashMap<ViewHierarchy, Boolean>());


  /** {@link Invalidation.Invalidator}s looked up by their model in {@link #invalidate}. */
  private static final LookupMap<ViewModel2, Invalidation.Invalidator> invalidators =
      new LookupMap<>();

  /**
   * Rebinds every binding whose model is the given model, across all view hierarchies, and runs
   * the model's invalidator, if any.
   *
   * @return the number of bindings that were invalidated for the given model
   */
  @Deprecated
  public static <V extends ViewModel2> int invalidate(V model) {
    // A null model is rejected before any lookup, so no binding or invalidator is ever matched
    // against null.
    Checks.checkNotNull(model);
    int invalidated = 0;
    try (TraceSection trace = Tracing.beginSection("VPB.invalidate ", model)) {
      // Bindings are copied into a list first so that rebinding cannot change the collections
      // being walked.
      final List<ViewBinding<V>> boundViews = new ArrayList<>();
      forEachBinding(model, ListFunctions.addTo(boundViews));
      for (final ViewBinding<V> viewPropertyBinder : boundViews) {
        // Only bindings whose model is this exact instance count; equality by value is not enough.
        if (viewPropertyBinder.model == model) {
          invalidated++;
          viewPropertyBinder.rebind();
        }
      }
      // The invalidator runs after the rebinds and whether or not any binding matched, so a count
      // of zero can still trigger it.
      final Invalidation.Invalidator invalidator = invalidators.get(model);
      if (invalidator != null) {
        invalidator.invalidate();
      }
    }
    return invalidated;
  }

  /**
   * Returns the View bound to the given {@code ViewModel2}, if any, or {@code null} if the
   * {@code ViewModel2} is unbound.
   *
   * @throws IllegalStateException if bindings are in strict mode and there is more than one bound
   *     View
   */
  public static View getBoundView(ViewModel2 model) {
    ViewBinding<? extends ViewModel2> binding = findBoundView(model);
    if (binding == null) {
      return null;
    }

    return binding.view;
  }

  /**
   * Returns the binding whose model is the given {@code ViewModel2}, or {@code null} if no binding
   * qualifies.
   *
   * @throws IllegalStateException if bindings are in strict mode and there is more than one
   *     qualifying binding
   */
  @SuppressWarnings("unchecked")
  private static <V extends ViewModel2> StrokeColor<V> findBoundView(final V model) {
    Iterable<StrokeColor<V>> boundViews = getBoundViews(model);
    Iterator<StrokeColor<V>> iter = boundViews.iterator();

    // No bindings at all is the unbound case and gives null rather than an exception.
    if (!iter.hasNext()) {
      return null;
    }

    StrokeColor<V> result = iter.next();

    // Outside strict mode, extra bindings are ignored and the first one in hierarchy iteration
    // order wins.
    if (BindingFlags.strict && iter.hasNext()) {
      throw new IllegalStateException("Expected at most one bound view, found more than one.");
    }

    return result;
  }

  /**
   * Returns all bindings that are bound to the given {@code ViewModel2}, or an empty list if
   * {@code model} is unbound.
   */
  private static <V extends ViewModel2> List<StrokeColor<V>> getBoundViews(V model) {
    final List<StrokeColor<V>> boundViews = new ArrayList<>();
    forEachBinding(model, ListFunctions.addTo(boundViews));
    return boundViews;
  }

  /**
   * Refreshes the binding of the given {@link View}; if it has none, descends into its children
   * and does the same for each of them.
   */
  public static void invalidateTree(View view) {
    // A bound view is refreshed as a whole and its children are not visited; recursion only
    // descends through unbound groups.
    ViewBinding<?> binding = ViewBinding.getBinding(view);
    if (binding != null) {
      binding.refresh();
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      final int len = group.getChildCount();
      for (int i = 0; i < len; i++) {
        invalidateTree(group.getChildAt(i));
      }
    }
  }

  /**
   * Returns the view bound using property {@code key} as a type instanceof{@code klass}, or {@code
   * null} if no view is bound with this property.
   */
  @Deprecated
  public static <T extends View> T getBoundViewAs(
      View parentView, ActionBinding key, Class<? extends T> klass) {
    final ViewBinding<?> pb = ViewBinding.findBindingByKey(parentView, key);
    if (pb == null) {
      return null;
    }
    return pb.getViewAs(klass);
  }

  /**
   * Returns the model instance bound to {@code view}, or {@code null} if this view is not bound to
   * a model.
   */
  @Deprecated
  public static ViewModel2 getModel(View view) {
    ViewBinding<?> binding = ViewBinding.getBinding(view);
    if (binding == null) {
      return null;
    }

    return binding.model;
  }

  /**
   * Runs {@code performer} on every binding of the given model, from all registered
   * {@link ViewHierarchy} instances.
   */
  private static <V extends ViewModel2> void forEachBinding(
      final V model, final Function2<? super StrokeColor<V>, ?> performer) {
    // Hierarchies whose only remaining reference was this weak set may already be gone and are
    // then skipped.
    for (final ViewHierarchy env : environments) {
      env.getBindings().forEach(model, performer);
    }
  }

  /** Refreshes all bound properties of every view, from all known view hierarchies. */
  public static void refreshAll() {
    for (final ViewHierarchy env : environments) {
      env.getBindings().refreshAll();
    }
  }

  /**
   * Register an environment to enable data bindings for views inflated by the environment.
   */
  public static void registerEnvironment(ViewHierarchy environment) {
    // Registering the same hierarchy twice fails the state check instead of adding it again.
    Checks.checkState(environments.add(environment), "Environment was already registered.");
  }


}
