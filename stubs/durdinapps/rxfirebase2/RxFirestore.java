// Stand-in for com.github.FrangSierra:RxFirebase (durdinapps.rxfirebase2, not served): RxJava 2
// reads of Firestore.
package durdinapps.rxfirebase2;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.Maybe;

public class RxFirestore {
  private RxFirestore() {}

  /** The documents of a collection; completes empty when it has none. */
  @NonNull
  public static Maybe<QuerySnapshot> getCollection(@NonNull CollectionReference ref) {
    return Maybe.defer(() -> {
      com.google.android.gms.tasks.Task<QuerySnapshot> task = ref.get();
      return RxTasks.maybe(task, task.isSuccessful() && task.getResult().isEmpty());
    });
  }

  /** A document; completes empty when it does not exist. */
  @NonNull
  public static Maybe<DocumentSnapshot> getDocument(@NonNull DocumentReference ref) {
    return Maybe.defer(() -> {
      com.google.android.gms.tasks.Task<DocumentSnapshot> task = ref.get();
      return RxTasks.maybe(task, task.isSuccessful() && !task.getResult().exists());
    });
  }
}
