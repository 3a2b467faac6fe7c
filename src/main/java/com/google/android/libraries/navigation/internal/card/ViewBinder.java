/*
 * Renderer that ties an EventViewModel to one view: it keeps the view given at construction and,
 * on every render, passes it to the model's setView, ignoring the immediate flag.
 */
package com.google.android.libraries.navigation.internal.card;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.ViewRenderer;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

final class ViewBinder extends ViewRenderer {
    private final View view;

    private final void attachView(EventViewModel eventViewModel) {
        eventViewModel.setView(this.view);
    }

    @Override
    public final void render(ViewModel2 viewModel, boolean immediate) {
        attachView((EventViewModel) viewModel);
    }

    public ViewBinder(View view) {
        super();
        this.view = view;
    }
}
