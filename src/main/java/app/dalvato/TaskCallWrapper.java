/*
 * Runs an Operation against the client and delivers its result through a TaskCompletionSource.
 * Required features and auto-resolve come from the operation. register tracks the task in a
 * PendingResultRegistry until it completes. Failures are converted with
 * StatusExceptions.toException.
 */
package app.dalvato;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

import app.common.StatusExceptions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallWrapper<ResultT> extends FeatureApiCall {
    public final ExceptionMapper failureMapper;
    public final Operation<com.google.android.gms.common.api.a_2.b_2, ResultT> operation;
    public final TaskCompletionSource<ResultT> taskSource;

    public TaskCallWrapper(int type, Operation<com.google.android.gms.common.api.a_2.b_2, ResultT> operation,
            TaskCompletionSource<ResultT> taskSource, ExceptionMapper failureMapper) {
        super(type);
        this.taskSource = taskSource;
        this.operation = operation;
        this.failureMapper = failureMapper;
        // Type 2 combined with an auto-resolving operation is rejected at construction, so such a
        // wrapper can never exist.
        if (type == 2 && operation.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void reportFailure(@NonNull Status status) {
        // A null failureMapper throws NullPointerException here, before the task is failed; the
        // exception itself comes from StatusExceptions.toException.
        Objects.requireNonNull(this.failureMapper);
        this.taskSource.setException(StatusExceptions.toException(status));
    }

    @Override
    public final void reportException(@NonNull Exception exc) {
        this.taskSource.setException(exc);
    }

    @Override
    public final void run(ApiClient<?> apiClient) throws DeadObjectException {
        try {
            this.operation.execute(apiClient.client, this.taskSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            reportFailure(ApiCall.statusOf(e2));
        } catch (RuntimeException e3) {
            // Runtime failures from the operation go to the task as they are.
            this.taskSource.setException(e3);
        }
    }

    @Override
    public final void register(@NonNull PendingResultRegistry registry, boolean alwaysCancel) {
        TaskCompletionSource<ResultT> source = this.taskSource;
        // Once the task completes, its TaskListenerRemover takes the entry out, so only unfinished
        // tasks stay for cancelAll.
        registry.taskListeners.put(source, alwaysCancel);
        source.task.addCompletionListener(new TaskListenerRemover(registry, source));
    }

    @Override
    public final boolean autoResolvesMissingFeatures(ApiClient<?> apiClient) {
        return this.operation.autoResolve;
    }

    @Override
    @Nullable
    public final Feature[] requiredFeatures(ApiClient<?> apiClient) {
        return this.operation.features;
    }
}
