/*
 * Reads the signed-in user from the default FirebaseAuth instance on each get(), so the result
 * follows sign-in changes. When no user is signed in, requireNonNull throws a NullPointerException
 * rather than returning null.
 */
package app.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

public final class CurrentUserProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final CurrentUserProvider instance = new CurrentUserProvider();
    }

    @Override
    public final Object get() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user is required here
        Objects.requireNonNull(firebaseUser);
        return firebaseUser;
    }
}
