/*
 * Wraps one target and implements several callback interfaces, each casting the target to the type
 * it needs. They cover a signature capture result, a Crashlytics report enqueue outcome, a cursor
 * row decoded by the store, a session listener, and a bundle forwarded to the target's a field.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.ui.delivery.DeliveryFragment;
import com.veltavik.ui.delivery.DeliveryViewModel;
import com.veltavik.ui.delivery.signature.SignatureResult;
import com.google.firebase.firestore.local.j_2;

import gg.q_2;
import gg.r_2;
import gg.u_2;

import java.io.File;

/**
 * Adapter for various listener/callback interfaces, each forwarding to the wrapped target
 */
public final class ResultCallback implements pe.a_2,
	ActivityResultCallback,
	zb.b_2,
	uf.g_2,
	u_2.a_2 {
	// Data members -----------

	public final Object target;

	// Methods ----------------

	@Override
	public final void b(Bundle data) {
		((ne.a_2) target).a.b(data);
	}

	@Override
	public final void c(Object first, Object second) {
		q_2 session = (q_2) target;
		zb.d listener = (zb.d) first;
		r_2.c.a(session);
		listener.a(session);
	}

	@Override
	public final void onActivityResult(Object result) {
		DeliveryFragment fragment = (DeliveryFragment) target;
		SignatureResult signature = (SignatureResult) result;
		DeliveryViewModel model = fragment.getViewModel();
		// A null result counts as a failed signature. The pending uri, tracking flag and file are
		// then handled as for the photo result, with the uri stored as the signature on success.
		boolean signed = signature != null;
		Uri uri = model.getPendingUri();
		if (uri != null) {
			model.setPendingUri(null);
			if (model.shouldTrackResult) {
				model.tracker.track(signed ? DriverEvents.SignatureCaptureSucceeded.INSTANCE : DriverEvents.SignatureCaptureFailed.INSTANCE);
				model.shouldTrackResult = false;
			}
			if (signed) {
				model.signatureUri$delegate.b(model, DeliveryViewModel.$$delegatedProperties[2], uri);
				model.updateState();
			} else {
				model.fileStorage.delete(uri);
			}
		}
		// The signer name is shown even when no pending uri existed.
		if (signature != null && signature.signerName != null) {
			fragment.getBinding().signerName.setText(signature.signerName);
		}
	}

	@Override
	public final Object apply(Object target) {
		j_2 store = (j_2) this.target;
		Cursor cursor = (Cursor) target;
		// Each row must have an integer in column 0 and a blob in column 1.
		return store.l(cursor.getInt(0), cursor.getBlob(1));
	}

	@Override
	public final Object a(zb.i_2 task) {
		boolean enqueued;
		// A successful task deletes the report's file and yields true, logging whether the delete
		// worked. A failed task logs its exception and yields false.
		if (task.q()) {
			re.v_2 report = (re.v_2) task.m();
			oe.e logger = oe.e.u0;
			logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
			File file = report.b();
			if (file.delete()) {
				logger.b("Deleted report file: " + file.getPath());
			} else {
				logger.e("Crashlytics could not delete report file: " + file.getPath(), null);
			}
			enqueued = true;
		} else {
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l());
			enqueued = false;
		}
		return enqueued;
	}

	// ---------- Construction ------------

	public ResultCallback(Object target) {
		this.target = target;
	}
}
