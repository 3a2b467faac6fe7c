// Stand-in for com.google.firebase:firebase-storage (not served): a small replacement that keeps
// uploaded files in a folder on this device and gives back file URLs to them.
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** A task that could be cancelled while it runs; here the work is done before it is returned. */
public abstract class CancellableTask<TResult> extends Task<TResult> {
  private final Task<TResult> done;

  CancellableTask(Task<TResult> done) {
    this.done = done;
  }

  /** Returns false: the work has already finished. */
  public boolean cancel() {
    return false;
  }

  public boolean isInProgress() {
    // Always false, even while the wrapped task is unfinished; the real task reports true while it
    // runs.
    return false;
  }

  @Override
  public boolean isComplete() {
    return done.isComplete();
  }

  @Override
  public boolean isSuccessful() {
    return done.isSuccessful();
  }

  @Override
  public boolean isCanceled() {
    return done.isCanceled();
  }

  @Override
  public TResult getResult() {
    return done.getResult();
  }

  @Override
  public <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
    return done.getResult(exceptionType);
  }

  @Override
  public Exception getException() {
    return done.getException();
  }

  @NonNull
  @Override
  public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
    done.addOnSuccessListener(listener);
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
    done.addOnSuccessListener(activity, listener);
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
    done.addOnSuccessListener(executor, listener);
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
    done.addOnFailureListener(listener);
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
    done.addOnFailureListener(activity, listener);
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
    done.addOnFailureListener(executor, listener);
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
    done.addOnCompleteListener(task -> listener.onComplete(this));
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    done.addOnCompleteListener(executor, task -> listener.onComplete(this));
    return this;
  }
}
