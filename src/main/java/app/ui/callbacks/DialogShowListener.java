/*
 * When the delivery dialog is shown, stops touches outside it from cancelling it and adjusts its
 * bottom sheet behavior.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.veltavik.ui.delivery.DeliveryFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Show listener that configures the delivery bottom sheet dialog
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
	// Data members -------
	public final DeliveryFragment.DeliveryDialog dialog;

	// Methods ------------

	@Override
	public final void onShow(DialogInterface dialog) {
		// The stored dialog is used instead of the callback argument, because the argument is only
		// a DialogInterface and lacks the bottom sheet accessor.
		com.google.android.material.bottomsheet.a_2 sheetDialog = this.dialog;
		sheetDialog.setCanceledOnTouchOutside(false);
		BottomSheetBehavior behavior = sheetDialog.b();
		behavior.m(Integer.MAX_VALUE, false);
		behavior.E = true;
		behavior.l(false);
	}

	// ---------- Construction ------------

	public DialogShowListener(DeliveryFragment.DeliveryDialog dialog) {
		this.dialog = dialog;
	}
}
