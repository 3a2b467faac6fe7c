/*
 * Forwards clicks to a stored OnClickListener, passing the view given at construction, but only
 * while that view's binding holds a model.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

final class BoundClickListener implements View.OnClickListener {
    private final Object listener;
    private final View view;

    public BoundClickListener(View view2, Object obj) {
        this.view = view2;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view2) {
        // After clear or unbind the model is null, so clicks are dropped.
        if (ViewBinding.getModel(this.view) != null) {
            ((View.OnClickListener) this.listener).onClick(this.view);
        }
    }
}
