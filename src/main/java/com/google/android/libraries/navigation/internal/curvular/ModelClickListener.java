/*
 * Turns a click into a ViewAction call with the model bound to the stored view, skipping the call
 * while no model is bound.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

final class ModelClickListener implements View.OnClickListener {
    private final Object listener;
    private final View view;

    @Override
    public final void onClick(View view2) {
        // The model is read at click time, so a rebind changes what the action receives.
        ViewModel2 model = ViewBinding.getModel(this.view);
        if (model != null) {
            ((ViewModel2.ViewAction) this.listener).invoke(model, this.view);
        }
    }

    public ModelClickListener(View view2, Object obj) {
        this.view = view2;
        this.listener = obj;
    }
}
