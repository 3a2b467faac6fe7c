/*
 * Dialog cancel handler that calls onChosenGrantPermissionForOverlay(true) on the fragment's
 * EditRouteViewModel whenever the dialog is cancelled.
 */
package com.veltavik.ui.home.editroute;

import android.content.DialogInterface;


public final class EditRouteCancelListener implements DialogInterface.OnCancelListener {
    public final EditRouteFragment fragment;

    public EditRouteCancelListener(EditRouteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        EditRouteFragment editRouteFragment = this.fragment;
        // The view model is fetched from the fragment at cancel time, not held by the listener.
        EditRouteViewModel viewModel = editRouteFragment.viewModel();
        viewModel.onChosenGrantPermissionForOverlay(true);
    }
}
