/*
 * Turns a dialog cancellation into an OnboardingDialogCanceledEvent passed to the edit-route
 * fragment's event handler. The fragment is given at construction and held for the listener's
 * lifetime.
 */
package app.editroute;

import android.content.DialogInterface;

import com.veltavik.ui.home.editroute.EditRouteFragment;

public final class EditRouteCancelListener implements DialogInterface.OnCancelListener {
    public final EditRouteFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        EditRouteFragment editRouteFragment = this.fragment;
        editRouteFragment.eventHandler.handle(OnboardingDialogCanceledEvent.INSTANCE);
    }

    public EditRouteCancelListener(EditRouteFragment editRouteFragment) {
        this.fragment = editRouteFragment;
    }
}
