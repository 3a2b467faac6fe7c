/*
 * Returns a reference to the user's document in the users collection. It is built anew on each
 * get() from the Firestore and the user that the providers yield at that moment, so it follows
 * whichever user the user provider reports.
 */
package app.firebase;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

public final class UserDocumentProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<FirebaseFirestore> firestoreProvider;
    public final javax.inject.Provider<FirebaseUser> userProvider;

    public UserDocumentProvider(javax.inject.Provider<FirebaseFirestore> firestoreProvider, javax.inject.Provider<FirebaseUser> userProvider) {
        this.firestoreProvider = firestoreProvider;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        FirebaseUser firebaseUser = this.userProvider.get();
        // The document key is the user's uid.
        return firebaseFirestore.collection("users").document(firebaseUser.getUid());
    }
}
