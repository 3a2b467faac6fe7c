/*
 * Factory that gives each EventViewModel binding a ViewBinder over that binding's view, so
 * rendering the binding hands the view to its view model through setView.
 */
package com.google.android.libraries.navigation.internal.card;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.RendererFactory;
import com.google.android.libraries.navigation.internal.binding.ViewRenderer;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

final class ViewRendererFactory extends RendererFactory<EventViewModel> {
    @Override
    public final ViewRenderer<EventViewModel> create(final ViewBinding<EventViewModel> viewBinding) {
        View view = viewBinding.view;
        return new ViewBinder(view);
    }

    public ViewRendererFactory() {
    }
}
