/*
 * A view binding that hands every model change to the hierarchy's composite visitor, passing
 * itself along with the old and new models.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

import androidx.annotation.LayoutRes;

public class Binder2<V extends ViewModel2> extends ViewBinding<V> {
  @Override
  public final void onChanged(V oldViewModel, V newViewModel) {
    this.hierarchy.getComposite().onChanged(this, oldViewModel, newViewModel);
  }

  /**
   * All arguments pass unchanged to ViewBinding.
   */
  public Binder2(View view, ViewHierarchy hierarchyFactory, BinderSet<V> nodes, ActionBinding tagger, LayoutTemplate<V> layout, @LayoutRes int layoutRes, boolean isRoot) {
    super(view, hierarchyFactory, nodes, tagger, layout, layoutRes, isRoot);
  }
}
