// Stand-in for com.github.FrangSierra:RxFirebase (durdinapps.rxfirebase2, not served): RxJava 2
// calls of Firebase Auth.
package durdinapps.rxfirebase2;

import androidx.annotation.NonNull;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.ProviderQueryResult;

import io.reactivex.Maybe;

public class RxFirebaseAuth {
  private RxFirebaseAuth() {}

  @NonNull
  public static Maybe<AuthResult> signInWithEmailAndPassword(@NonNull FirebaseAuth firebaseAuth,
      @NonNull String email, @NonNull String password) {
    return Maybe.defer(() -> RxTasks.maybe(firebaseAuth.signInWithEmailAndPassword(email, password), false));
  }

  @NonNull
  public static Maybe<AuthResult> createUserWithEmailAndPassword(@NonNull FirebaseAuth firebaseAuth,
      @NonNull String email, @NonNull String password) {
    return Maybe.defer(() -> RxTasks.maybe(firebaseAuth.createUserWithEmailAndPassword(email, password), false));
  }

  @NonNull
  public static Maybe<ProviderQueryResult> fetchProvidersForEmail(@NonNull FirebaseAuth firebaseAuth,
      @NonNull String email) {
    return Maybe.defer(() -> RxTasks.maybe(firebaseAuth.fetchProvidersForEmail(email), false));
  }
}
