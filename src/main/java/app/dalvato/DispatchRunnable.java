/*
 * Runs one of several deferred actions, chosen by kind, on two untyped objects whose meaning
 * depends on that kind. The actions are: finishing a sign-in step, running a task continuation,
 * notifying a success listener, running a Callable into a ResultSink, evicting tile content and
 * its stale cache files, forwarding an Intent, and setting a coroutine dispatcher. Each branch
 * casts first and second to the types it expects, so a mismatched pairing fails with
 * ClassCastException when run is called.
 */
package app.dalvato;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.libraries.navigation.internal.clearcut.aq;

import app.assetpack.PackFileManager;
import app.bitmaps.Content;
import app.bitmaps.TileStore;
import app.common.ClientConnection;
import app.coroutines.DispatcherHolder;
import com.google.android.gms.tasks.ContinuationRunner;
import com.google.android.gms.tasks.ResultSink;
import com.google.android.gms.tasks.SuccessListener;
import com.google.android.gms.tasks.SuccessNotifier;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutor;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 to 5 have their own cases, and any other value falls to the
     * dispatcher case.
     */
    public final int kind;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object first;
    public Object second;

    // The extra parameter only selects this overload, which takes the two objects in the opposite order.
    public DispatchRunnable(Object second, Object first, int kind, androidx.activity.d marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SignInCoordinator coordinator = (SignInCoordinator) this.first;
                zak response = (zak) this.second;
                // When X() is false on the sign-in result, that result goes straight to the
                // callback as the failure.
                ConnectionResult signInResult = response.v0;
                if (signInResult.X()) {
                    zav resolveResponse = response.w0;
                    // A passing sign-in result must carry a resolve response, otherwise a
                    // NullPointerException is thrown here.
                    Objects.requireNonNull(resolveResponse, "null reference");
                    ConnectionResult resolveResult = resolveResponse.w0;
                    // Sign-in passed but account resolution did not, so the resolve result is
                    // reported and the finisher is disconnected before the early return.
                    if (!resolveResult.X()) {
                        String resultText = String.valueOf(resolveResult);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), trace);
                        ((StopIcon) coordinator.callback).onConnectionFailed(resolveResult);
                        ((ClientConnection) coordinator.finisher).disconnect();
                        return;
                    }
                    WorkerCallback workerCallback = coordinator.callback;
                    com.google.android.gms.common.internal.b_2 accessor = resolveResponse.L();
                    Set<Scope> scopes = coordinator.scopes;
                    StopIcon stopIcon = (StopIcon) workerCallback;
                    Objects.requireNonNull(stopIcon);
                    // Accessor and scopes are stored even when the StopIcon is not ready, so they
                    // are on hand later; the service request is made right away only when ready is
                    // set.
                    if (accessor != null && scopes != null) {
                        stopIcon.accountAccessor = accessor;
                        stopIcon.scopes = scopes;
                        if (stopIcon.ready) {
                            stopIcon.client.requestService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        stopIcon.onConnectionFailed(new ConnectionResult(4, null, null));
                    }
                } else {
                    ((StopIcon) coordinator.callback).onConnectionFailed(signInResult);
                }
                ((ClientConnection) coordinator.finisher).disconnect();
                return;
            case 1:
                Task then;
                try {
                    then = (Task) ((ContinuationRunner) this.first).continuation.then((Task) this.second);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped to its cause when that cause is an
                    // Exception, so the sink gets the underlying failure and not the wrapper.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.first).resultSink.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationRunner) this.first).resultSink.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((ContinuationRunner) this.first).resultSink.setException(e2);
                    return;
                }
                // A continuation that returns null fails the runner with a NullPointerException
                // instead of chaining.
                if (then == null) {
                    ((ContinuationRunner) this.first).setException(new NullPointerException("Continuation returned null"));
                } else {
                    TaskExecutor executor = TaskExecutors.defaultExecutor;
                    // The runner listens for completion, success and failure of the returned task
                    // on the default executor, so the outcome of that task flows on to the runner.
                    then.addOnCompleteListener(executor, (ContinuationRunner) this.first);
                    then.addOnSuccessListener(executor, (ContinuationRunner) this.first);
                    then.addOnFailureListener(executor, (ContinuationRunner) this.first);
                }
                return;
            case 2:
                SuccessNotifier successNotifier = (SuccessNotifier) this.first;
                // The listener is read and invoked under the notifier lock, so a listener cleared
                // at the same time is either called in full or skipped.
                synchronized (successNotifier.lock) {
                    SuccessListener listener = successNotifier.listener;
                    if (listener != null) {
                        listener.onSuccess(((Task) this.second).getResult());
                    }
                }
                return;
            case 3:
                // The Callable's value or failure always ends up in the ResultSink; non-Exception
                // throwables such as Errors are wrapped in RuntimeException.
                try {
                    ((ResultSink) this.second).setResult(((Callable) this.first).call());
                    return;
                } catch (Exception e3) {
                    ((ResultSink) this.second).setException(e3);
                    return;
                } catch (Throwable th2) {
                    ((ResultSink) this.second).setException(new RuntimeException(th2));
                    return;
                }
            case 4:
                TileStore tileStore = (TileStore) this.second;
                Content content = (Content) this.first;
                Objects.requireNonNull(tileStore);
                long length = content.length();
                ((aq) tileStore.services.metrics().get(com.google.android.libraries.navigation.internal.nj.f_2.r)).a(length);
                tileStore.evict(content);
                for (File file : tileStore.cacheDirs()) {
                    // The current cache directory and directories that do not exist are skipped;
                    // every name in CACHE_FILE_NAMES under each other directory is passed to
                    // i_2.b.
                    if (!file.equals(tileStore.currentDir()) && file.exists()) {
                        for (String str : TileStore.CACHE_FILE_NAMES) {
                            com.google.android.libraries.navigation.internal.lg.i_2.b(new File(file, str));
                        }
                    }
                }
                return;
            case 5:
                PackFileManager packFileManager = (PackFileManager) this.second;
                Intent intent = (Intent) this.first;
                packFileManager.intentListener.onIntent(intent);
                return;
            default:
                ((DispatcherHolder) this.first).setDispatcher((CoroutineDispatcher) this.second);
                return;
        }
    }
}
