package app.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Returns the users collection reference.
 */
public final class UsersCollectionProvider implements zi.c_2 {

    public final fk.a_2<FirebaseFirestore> firestoreProvider;

    public UsersCollectionProvider(fk.a_2<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        return firebaseFirestore.a("users");
    }
}
