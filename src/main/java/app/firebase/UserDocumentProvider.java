package app.firebase;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Returns the signed-in user's document in users; the user provider fails when nobody is signed
 * in.
 */
public final class UserDocumentProvider implements zi.c_2 {

    public final fk.a_2<FirebaseFirestore> firestoreProvider;
    public final fk.a_2<FirebaseUser> userProvider;

    public UserDocumentProvider(fk.a_2<FirebaseFirestore> firestoreProvider, fk.a_2<FirebaseUser> userProvider) {
        this.firestoreProvider = firestoreProvider;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        FirebaseUser firebaseUser = this.userProvider.get();
        // The document key is the value returned by r1 on the user.
        return firebaseFirestore.a("users").l(firebaseUser.r1());
    }
}
