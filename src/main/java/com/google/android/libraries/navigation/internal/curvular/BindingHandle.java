/*
 * Handle over a view binding: bind, unbind, reset or attach it, read its view, model and layout,
 * and swap the binding beneath it.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

public interface BindingHandle<V extends ViewModel2> {
    void attach();

    void bindModel(V v);

    ViewBinding<V> getBinding();

    LayoutTemplate<V> getDescriptor();

    V getModel();

    View getView();

    void reset();

    void setBinding(ViewBinding<V> viewBinding);

    void unbind();
}
