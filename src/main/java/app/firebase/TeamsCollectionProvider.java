/*
 * Returns a reference to the top-level teams collection of the injected Firestore, created anew on
 * each get(). Making the reference does no read or write.
 */
package app.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

public final class TeamsCollectionProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<FirebaseFirestore> firestoreProvider;

    public TeamsCollectionProvider(javax.inject.Provider<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        return firebaseFirestore.collection("teams");
    }
}
