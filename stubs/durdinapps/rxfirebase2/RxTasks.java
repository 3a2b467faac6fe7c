// Stand-in for com.github.FrangSierra:RxFirebase (durdinapps.rxfirebase2, not served): turns a
// Firebase Task into an RxJava 2 Maybe.
package durdinapps.rxfirebase2;

import com.google.android.gms.tasks.Task;

import io.reactivex.Maybe;

final class RxTasks {
  private RxTasks() {}

  /** Emits the task's result, completes empty when the result is null or not wanted, or fails. */
  static <T> Maybe<T> maybe(final Task<T> task, final boolean emptyIf) {
    return Maybe.create(emitter -> task.addOnCompleteListener(Runnable::run, done -> {
      if (done.isSuccessful()) {
        T result = done.getResult();
        if (result == null || emptyIf) emitter.onComplete();
        else emitter.onSuccess(result);
      } else {
        Exception e = done.getException();
        emitter.onError(e != null ? e : new IllegalStateException("Task canceled"));
      }
    }));
  }
}
