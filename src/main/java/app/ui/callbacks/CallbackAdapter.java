/*
 * Wraps one untyped target and implements several callback interfaces; each method casts the
 * target to the type its callback needs and forwards the call. An instance therefore works only
 * through the interface matching its target, and any other method fails with ClassCastException.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.view.View;

import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s_2;
import com.veltavik.ui.delivery.DeliveryEpoxyController;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.libraries.navigation.NavigationApi;
import com.intercom.composer.input.Input;
import com.intercom.composer.input.text.SendTextCallback;

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager;

import app.welnozo.SheetOptionBindingModel;

import qk.l_2;
import z9.q_2;

import java.util.concurrent.CountDownLatch;

/**
 * Adapter for various listener/callback interfaces, each forwarding to the wrapped target
 */
public final class CallbackAdapter implements g0_2,
	NavigationApi.OnTermsResponseListener,
	ob.a_2.c_2,
	aa.a_2.a_3,
	q_2.a_2,
	zb.b_2,
	SendTextCallback {
	// Data members -------

	public final Object target;

	// Methods ------------

	@Override
	public final void d(s_2 model, Object parentView, View clickedView, int position) {
		DeliveryEpoxyController.onOptionClick((DeliveryEpoxyController) target, (SheetOptionBindingModel) model, (com.airbnb.epoxy.h_2.a_2) parentView, clickedView, position);
	}

	@Override
	public final void textToBeSent(Input input, CharSequence text) {
		TextInputManager.b((TextInputManager) target, input, text);
	}

	@Override
	public final Object execute() {
		return ((z9.c_2) target).k();
	}

	@Override
	public final Object apply(Object target) {
		// The parameter named target is the cursor; the wrapped object is read through
		// this.target.
		q_2 store = (q_2) this.target;
		Cursor cursor = (Cursor) target;
		// Every row is recorded as dropped because the events are too old
		while (cursor.moveToNext()) {
			// Column 0 must hold an integer count and column 1 the log source string, giving one
			// dropped-count entry per row. An empty cursor records nothing, and the cursor is not
			// closed here.
			int count = cursor.getInt(0);
			String logSource = cursor.getString(1);
			store.m(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
		}
		return null;
	}

	@Override
	public final Object a(zb.i_2 completed) {
		CountDownLatch latch = (CountDownLatch) target;
		// Each completed task lowers the latch by one whether it succeeded or not, since the task
		// is never inspected.
		latch.countDown();
		return null;
	}

	@Override
	public final void onTermsResponse(boolean accepted) {
		((l_2) target).invoke(accepted);
	}

	// ---------- Construction ------------

	public CallbackAdapter(Object target) {
		// Stored with no null check, so a wrong or null target shows up only when a callback
		// fires.
		this.target = target;
	}
}
