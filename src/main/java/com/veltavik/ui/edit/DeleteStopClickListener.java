/*
 * Starts deleting the stop when the delete view in EditStopFragment is clicked, by launching the
 * view model's deleteStop coroutine through launchInViewModel.
 */
package com.veltavik.ui.edit;

import android.view.View;

import com.veltavik.kit.ui.extensions.ViewExtensionsKt;

import java.util.Objects;

import runtime.Intrinsics;

import reflect.KProperty;

public final class DeleteStopClickListener implements View.OnClickListener {
    public final EditStopFragment fragment;
    public DeleteStopClickListener(EditStopFragment editStopFragment) {
        this.fragment = editStopFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditStopFragment editStopFragment = this.fragment;
        KProperty<Object>[] properties = EditStopFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(editStopFragment, "this$0");
        final EditStopViewModel viewModel = editStopFragment.getViewModel();
        // A null view model throws NullPointerException here, before any work is launched, so a
        // click cannot start a deletion without one.
        Objects.requireNonNull(viewModel);
        ViewExtensionsKt.launchInViewModel(viewModel, new EditStopViewModel$deleteStop$1(viewModel, null));
    }
}
