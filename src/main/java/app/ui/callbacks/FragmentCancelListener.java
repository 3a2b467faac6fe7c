/*
 * Reacts to a dialog being cancelled on behalf of one of two fragments, chosen by the kind given
 * at construction.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.kit.ui.extensions.ViewExtensionsKt;
import com.veltavik.ui.delivery.DeliveryFragment;
import com.veltavik.ui.home.editroute.EditRouteFragment;

/**
 * Cancel listener for the dialogs of the delivery and edit route fragments
 */
public final class FragmentCancelListener implements DialogInterface.OnCancelListener {
	// Data members -------
	public final int kind;
	public final Fragment fragment;

	// Methods ------------

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Kind 0 expects a DeliveryFragment and navigates up from it. Every other kind expects an
		// EditRouteFragment and tracks a MakeNextStop event with the Dismiss option. A fragment
		// that does not match its kind fails the cast on cancel.
		switch (kind) {
			case 0:
				ViewExtensionsKt.navigateUp((DeliveryFragment) fragment);
				break;
			default:
				((EditRouteFragment) fragment).tracker.track(new DriverEvents.MakeNextStop(DriverEvents.MakeNextStop.Option.Dismiss));
				break;
		}
	}

	// ---------- Construction ------------

	public FragmentCancelListener(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
}
