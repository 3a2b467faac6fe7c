/*
 * Runs one callback on target with argument, chosen by taskType: 0 delivers a billing result to
 * the purchases listener, 1 notifies a ListenerHolder's listener, 2 chains a success continuation
 * onto a task and 3 dispatches a tile request. Any other value registers an intent with a
 * navigation service. Both objects are cast per case, so they must match the chosen type. The
 * two-argument constructor always selects the continuation case.
 */
package app.shared;

import android.content.Intent;

import app.dalvato.ListenerHolder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.navigation.internal.aae.az;

import navigation.IntentRegistry;
import tasks.DirectExecutors;
import tasks.SuccessContinuationListener;
import tasks.TaskExecutor;
import tasks.TaskHandle;
import tiles.TileDispatcher;
import tiles.TileRequest;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class ListenerTask implements Runnable {
    public final int taskType;
    public Object target;
    public Object argument;
    public ListenerTask(SuccessContinuationListener arg, TaskHandle task) {
        taskType = 2;
        argument = arg;
        target = task;
    }

    public ListenerTask(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                BillingClientImpl object = (BillingClientImpl)target;
                BillingResult result = (BillingResult)argument;
                // onPurchasesUpdated gets a null purchase list; with no listener on the receiver,
                // only the "No valid listener" message is emitted.
                if (object.d.receiver.listener != null) {
                    object.d.receiver.listener.onPurchasesUpdated(result, null);
                } else {
                    Objects.requireNonNull(object.d.receiver);
                    com.google.android.gms.internal.play_billing.a_2.h("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 1:
                ListenerHolder object1 = (ListenerHolder)target;
                ListenerHolder.Listener listener = (ListenerHolder.Listener)argument;
                final Object object2 = object1.listener;
                // A cleared listener and a notification that throws RuntimeException both call
                // onNotifyListenerFailed; in the second case the exception is then rethrown to the
                // running thread.
                if (object2 == null) {
                    listener.onNotifyListenerFailed();
                    return;
                }
                try {
                    listener.notifyListener(object2);
                    return;
                } catch (final RuntimeException ex) {
                    listener.onNotifyListenerFailed();
                    throw ex;
                }
            case 2:
                TaskHandle then;
                try {
                    SuccessContinuationListener a = (SuccessContinuationListener)argument;
                    // Failures from getResult or then go to the listener. A
                    // RuntimeExecutionException passes on its cause if that is an Exception, else
                    // the wrapper itself. CancellationException maps to onCanceled, and any other
                    // Exception goes to onFailure.
                    then = a.continuation.then(((TaskHandle)target).getResult());
                } catch (final RuntimeExecutionException ex2) {
                    if (ex2.getCause() instanceof Exception) {
                        SuccessContinuationListener pending = (SuccessContinuationListener)argument;
                        pending.onFailure((Exception)ex2.getCause());
                        return;
                    }
                    SuccessContinuationListener pending = (SuccessContinuationListener)argument;
                    pending.onFailure(ex2);
                    return;
                } catch (final CancellationException ex3) {
                    SuccessContinuationListener pending = (SuccessContinuationListener)argument;
                    pending.onCanceled();
                    return;
                } catch (Exception ex4) {
                    SuccessContinuationListener pending = (SuccessContinuationListener)argument;
                    pending.onFailure(ex4);
                    return;
                }
                // A continuation that returns null is reported to onFailure as a
                // NullPointerException rather than thrown.
                if (then == null) {
                    Exception task3 = new NullPointerException("Continuation returned null");
                    SuccessContinuationListener pending = (SuccessContinuationListener)argument;
                    pending.onFailure(task3);
                    return;
                }
                TaskExecutor executor = DirectExecutors.IMMEDIATE;
                // The same listener is attached for success, failure and cancellation of the
                // returned task, so that task's outcome, not the original's, finishes the chain.
                then.addOnSuccessListener(executor, (SuccessContinuationListener)argument);
                then.addOnFailureListener(executor, (SuccessContinuationListener)argument);
                then.addOnCanceledListener(executor, (SuccessContinuationListener)argument);
                return;
            case 3:
                ((TileDispatcher)target).dispatch((TileRequest)argument);
                return;
        }
        NavigationService object3 = (NavigationService)target;
        Object intentArg = argument;
        final IntentRegistry registry = object3.C0.a();
        Objects.requireNonNull(registry);
        az.a(intentArg);
        // Intent.FilterComparison compares intents by their filter fields and ignores extras. az.b
        // gets whether the registry already holds an equal intent before it is added and a DRIVE
        // session is started.
        Intent.FilterComparison intent = new Intent.FilterComparison((Intent)intentArg);
        az.b(!registry.intents.contains(intent));
        registry.intents.add(intent);
        registry.session.start(com.google.android.libraries.navigation.internal.uv.d.a(com.google.android.libraries.navigation.internal.vb.b_2.a(com.google.android.libraries.navigation.internal.aey.u_2.DRIVE)).a());
    }

}
