/*
 * One Runnable that carries a deferred action, chosen by u0 at construction, and performs it on v0
 * when run. This lets a single class be posted to executors and handlers for eight unrelated jobs.
 * The constructor takes the target object first and the selector second.
 */
package androidx.compose.material.ripple;

import android.content.Context;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import async.Task;

import checks.Checks;

import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.OnlineStateTracker;
import com.google.firebase.firestore.remote.h_2;

import java.util.Locale;

import listeners.ListenerRegistration;

import scheduling.Scheduler;

import services.SwipeActions;

import tasks.TaskChain;
import tasks.TaskCompletionListener;
import tasks.TaskInput;

public final class a_2 implements Runnable {
    // Selects which of the deferred actions below this runnable performs.
    public final int u0;
    /**
     * Target of the action; its runtime type must match what the case for u0 casts it to, or run
     * throws ClassCastException.
     */
    public final Object v0;

    public a_2(Object obj, int i) {
        this.u0 = i;
        this.v0 = obj;
    }

    @Override
    public final void run() {
        switch (this.u0) {
            case 0:
                RippleHostView.a((RippleHostView) this.v0);
                break;
            case 1:
                ProfileInstallerInitializer.c((Context) this.v0);
                break;
            case 2:
                ((ListenerRegistration) this.v0).remove();
                break;
            case 3:
                // Builds the input from the remote's c value, applies the stored function to it,
                // and chains the follow-up step onto the resulting task on the queue's executor.
                TaskCompletionListener taskCompletionListener = (TaskCompletionListener) this.v0;
                h_2 remote = taskCompletionListener.remote;
                TaskInput input = new TaskInput(remote.c);
                ((Task) taskCompletionListener.function.apply(input)).addCompletionListener(taskCompletionListener.queue.executor, new TaskChain(taskCompletionListener, input));
                break;
            case 4:
                OnlineStateTracker onlineStateTracker = (OnlineStateTracker) this.v0;
                // Clears the pending timer reference. The check then requires the state to still
                // be UNKNOWN, because any other state should have cancelled this timer, before the
                // 10-second timeout message and OFFLINE are passed on.
                onlineStateTracker.c = null;
                Checks.check(onlineStateTracker.a == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                onlineStateTracker.a(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", Integer.valueOf(10)));
                onlineStateTracker.b(OnlineState.OFFLINE);
                break;
            case 5:
                Throwable throwable = (Throwable) this.v0;
                // Rethrows on whatever thread runs this task. An out-of-memory error stays an
                // error, with an added message and the original as its cause; anything else is
                // wrapped in a RuntimeException.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (24.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(throwable);
                    throw error;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (24.1.2).", throwable);
            case 6:
                Scheduler scheduler = (Scheduler) this.v0;
                Object lock = Scheduler.lock;
                scheduler.execute(false);
                break;
            // Handles every u0 outside 0 to 6: it warns that the intent is slow, then finishes the
            // action.
            default:
                SwipeActions.Action action = (SwipeActions.Action) this.v0;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + action.intent.getAction() + " App may get closed.");
                action.finish();
                break;
        }
    }
}
