package app.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Returns the teams collection reference.
 */
public final class TeamsCollectionProvider implements zi.c_2 {

    public final fk.a_2<FirebaseFirestore> firestoreProvider;

    public TeamsCollectionProvider(fk.a_2<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        return firebaseFirestore.a("teams");
    }
}
