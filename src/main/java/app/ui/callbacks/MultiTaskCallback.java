/*
 * Wraps one target with an integer kind and implements several callback interfaces. Each method
 * casts the target to the type it needs, and b and a also branch on kind, so the target and the
 * kind must agree with the callback the instance serves. Checked exceptions thrown inside a reach
 * the caller unchanged through rethrow.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.ui.delivery.DeliveryFragment;
import com.veltavik.ui.delivery.DeliveryViewModel;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.MutableDocument;
import com.intercom.composer.input.IconProvider;

import app.render.g2_2;

import gg.q_2;
import gg.r_2;
import gg.u_2;

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt___CollectionsKt;

import nf.o_2;
import qf.l_2;

/**
 * Adapter for various listener/callback interfaces; the kind selects the behaviour for the wrapped target
 */
public final class MultiTaskCallback implements ActivityResultCallback,
	aa.a_2.a_3,
	xf.a_2.a_3,
	zb.b_2,
	u_2.a_2,
	IconProvider {
	// Data members -------
	public final int kind;
	public final Object target;

	// Methods ------------

	@Override
	public final Object execute() {
		return ((z9.d) target).M();
	}

	@Override
	public final Drawable getIconDrawable(String name, Context context) {
		return TextInputManager.a((TextInputManager) target, name, context);
	}

	@Override
	public final void onActivityResult(final Object result) {
		DeliveryFragment fragment = (DeliveryFragment) target;
		Boolean success = (Boolean) result;
		DeliveryViewModel model = fragment.getViewModel();
		boolean succeeded = success;
		Uri uri = model.getPendingUri();
		// Without a pending uri the result is ignored. Clearing the uri first means a repeated
		// result for the same capture does nothing.
		if (uri != null) {
			model.setPendingUri(null);
			// The success or failure event is tracked at most once; the flag is then cleared.
			if (model.shouldTrackResult) {
				model.tracker.track(succeeded ? DriverEvents.PhotoCaptureSucceeded.INSTANCE : DriverEvents.PhotoCaptureFailed.INSTANCE);
				model.shouldTrackResult = false;
			}
			if (!succeeded) {
				model.fileStorage.delete(uri);
			} else {
				// A successful capture stores I0 of the current photo list and the uri as the new
				// list, then refreshes the state. A failed capture deletes the file at the uri
				// instead.
				model.setPhotoUris(CollectionsKt___CollectionsKt.I0(model.getPhotoUris(), uri));
				model.updateState();
			}
		}
	}

	@Override
	public final void b(final xf.b_2 provider) {
		// Kind 2 connects an analytics connector to the wrapped target; every other kind stores
		// the provided value in the holder.
		switch (kind) {
			case 2:
				final ne.a_2 analytics = (ne.a_2) target;

				oe.e.u0.b("AnalyticsConnector now available.");
				final ge.a_2 connector = (ge.a_2) provider.get();
				final pe.e publisher = new pe.e(connector);
				// Let's register a client listener to Analytics
				final ne.b_2 analyticsClient = new ne.b_2();
				// Registration is tried under the clx origin first and, if that returns null,
				// under the crash origin. A null from both leads to the error log below.
				ge.a_2.a_3 unused =
					connector.c("clx", analyticsClient);
				if (unused == null) {
					if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
						Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
					}
					unused =
						connector.c("crash", analyticsClient);
					if (unused != null) {
						Log.w(
							"FirebaseCrashlytics",
							"A new version of the Google Analytics for Firebase SDK is now available. "
								+ "For improved performance and compatibility with Crashlytics, please update "
								+ "to the latest version.",
							null);
					}
				}
				if (unused != null) {
					// Successfully registered a Firebase Analytics listener.
					oe.e.u0.b(
						"Registered Firebase Analytics listener.");
					final pe.d sink = new pe.d();
					final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
					final pe.c_2 bridge = new pe.c_2(publisher);
					// Under the analytics lock, each queued event in analytics.c is passed to the
					// new sink before the sink and bridge are set on both the client and the
					// target.
					synchronized (analytics) {
						for (final qe.a_2 pending :
							(ArrayList<qe.a_2>) analytics.c) {
							sink.a(pending);
						}
						analyticsClient.b = sink;
						analyticsClient.a = bridge;
						analytics.b = sink;
						analytics.a = bridge;
					}
				} else {
					oe.e.u0.e("Could not register Firebase Analytics listener; a listener is already registered.", null);
				}
				break;
			default:
				final mf.d holder = (mf.d) target;
				synchronized (holder) {
					holder.d = (le.b_2) provider.get();
					holder.b1();
					holder.d.b(holder.c);
				}
				break;
		}
	}

	@Override
	public final void c(Object first, Object second) {
		q_2 session = (q_2) target;
		zb.c_2 pending = (zb.c_2) first;
		r_2.c.a(session);
		pending.e();
	}

	@Override
	public final Object a(zb.i_2 task) {
		try {
			Object result;
			// Kind 3 wraps the task's ViewSnapshot with a fresh Query built from the target's
			// fields. Kind 5 checks transaction reads, and every other kind reads a bundle from
			// the task.
			switch (kind) {
				case 3:
					final Query query = (Query) target;
					result = new com.google.firebase.firestore.f_2(new Query(query.a, query.b), (ViewSnapshot) task.m(), query.b);
					break;
				case 5:
					final o_2 txn = (o_2) target;
					// Only a successful task is checked, and the task itself is returned. A key
					// not yet in txn.b stores its version, which is doc.d or l_2.v0 depending on
					// the document. A key already present must map to a value equal to doc.d, or
					// ABORTED is thrown. For example, storing 3 for K and then reading K at 4
					// aborts.
					if (task.q()) {
						l_2 version;
						for (final MutableDocument doc : (List<MutableDocument>) (task.m())) {
							if (doc.f()) {
								version = doc.d;
							} else if (doc.e()) {
								version = l_2.v0;
							} else {
								g2_2.f("Unexpected document type in transaction: " + doc);
								throw null;
							}
							if (txn.b.containsKey(doc.b)) {
								if (!(txn.b.get(doc.b)).equals(doc.d)) {
									throw new FirebaseFirestoreException(
										"Document version changed between two reads.",
										FirebaseFirestoreException.Code.ABORTED);
								}
							} else {
								txn.b.put(doc.b, version);
							}
						}
					}
					result = task;
					break;
				default:
					final BaseBundle bundle = (Bundle) task.n(IOException.class);
					if (bundle == null) {
						throw new IOException("SERVICE_NOT_AVAILABLE");
					}
					// A registration_id comes first, then an unregistered value. Failing both, an
					// RST error becomes INSTANCE_ID_RESET and any other error is thrown with its
					// own message. A bundle with none of these is logged and reported as
					// SERVICE_NOT_AVAILABLE, as is a null bundle.
					String response = bundle.getString("registration_id");
					if (response == null) {
						response = bundle.getString("unregistered");
						if (response == null) {
							String error = bundle.getString("error");
							if ("RST".equals(error)) {
								throw new IOException("INSTANCE_ID_RESET");
							}
							if (error != null) {
								throw new IOException(error);
							}
							Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
							throw new IOException("SERVICE_NOT_AVAILABLE");
						}
					}
					result = response;
					break;
			}

			return result;
		} catch (Throwable thrown) {
			// rethrow itself throws the original exception, so the throw here never completes.
			throw rethrow(thrown);
		}
	}

	// ---------- Construction ------------

	public MultiTaskCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
