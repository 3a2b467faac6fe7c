package app.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Returns the single clientConfig document inside the setup collection.
 */
public final class SetupCollectionProvider implements zi.c_2 {

    public final fk.a_2<FirebaseFirestore> firestoreProvider;

    public SetupCollectionProvider(fk.a_2<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        return firebaseFirestore.a("setup").l("clientConfig");
    }
}
