/*
 * A Binder2 that stores a value and a binding handle given from outside and returns them instead
 * of computing them.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.view.View;

public final class HandleLookup<V extends ViewModel2> extends Binder2<V> {
  private V value;
  private BindingHandle<V> viewBinder;

  /**
   * Returns null when the view has no binding or when its binding is of another kind.
   */
  public static HandleLookup<?> fromView(View view) {
    ViewBinding<?> binding = ViewBinding.getBinding(view);
    return binding instanceof HandleLookup ? (HandleLookup)binding : null;
  }

  @Override
  public final V prepareModel(ViewModel2 viewModel, Context context) {
    // The incoming model only decides null versus non-null; any non-null model yields the value
    // last passed to setValue.
    return viewModel == null ? null : this.value;
  }

  public HandleLookup(View view, ViewHierarchy hierarchyFactory, BinderSet<V> nodes, ActionBinding tagger, LayoutTemplate<V> layout, int layoutRes, boolean isRoot) {
    super(view, hierarchyFactory, nodes, tagger, layout, layoutRes, isRoot);
  }

  @Override
  public final BindingHandle<V> createHandle() {
    // Null until onBindingAttached has stored a handle.
    return this.viewBinder;
  }

  @Override
  public final void setValue(V value) {
    this.value = value;
  }

  @Override
  public final void onBindingAttached(BindingHandle<V> viewBinder) {
    this.viewBinder = viewBinder;
  }
}
