/*
 * Adapts a LayoutTemplate and a fixed layout resource to the ContextBinding interface, so each
 * apply builds a fresh AdapterBuilder by calling createLayoutAdapter with the given model and
 * context.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

final class LayoutBinderFunction implements ContextBinding {
  private final LayoutTemplate layoutTemplate;
  private final int layoutRes;

  public LayoutBinderFunction(LayoutTemplate layoutTemplate, int layoutRes) {
    this.layoutTemplate = layoutTemplate;
    this.layoutRes = layoutRes;
  }

  private final LayoutTemplate.AdapterBuilder buildAdapter(ViewModel2 viewModel, Context context) {
    return this.layoutTemplate.createLayoutAdapter(this.layoutRes, viewModel, context);
  }

  @Override
  public final Object apply(ViewModel2 viewModel, Context context) {
    return this.buildAdapter(viewModel, context);
  }
}
