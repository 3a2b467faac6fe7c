/*
 * Static Firebase helpers with no state of their own. getUser turns FirebaseAuth's state listener
 * into an RxJava Observable, and saveRouteToFeedbackAccount writes a Route under
 * users/feedback/routes in Firestore. Each call takes the default FirebaseAuth or
 * FirebaseFirestore instance.
 */
package com.eltavo.route_optimiser;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.eltavo.route_optimiser.model.Route;

import io.reactivex.Observable;

/**
 * Reads the signed-in user and writes routes to Firestore.
 */
public class RouteProvider {

    /** The account that routes sent with feedback are kept under. */
    private static final String FEEDBACK_USER_ID = "feedback";

    /**
     * Emits the signed-in user whenever the sign-in state has one, starting with the current user.
     */
    public static Observable<FirebaseUser> getUser(Context context) {
        // Each subscriber registers its own listener, which is removed when the subscription is
        // disposed. FirebaseAuth calls a new listener at once with the current state, and that
        // call gives the first emission. Sign-outs emit nothing, and the stream never completes.
        return Observable.create(emitter -> {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseAuth.AuthStateListener listener = firebaseAuth -> {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    emitter.onNext(user);
                }
            };
            auth.addAuthStateListener(listener);
            emitter.setCancellable(() -> auth.removeAuthStateListener(listener));
        });
    }

    /**
     * Stores the route under the feedback account; a route without an id is stored as a new one.
     */
    public static void saveRouteToFeedbackAccount(Route route) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference document = route.getFirebaseId() == null
                ? firestore.collection("users").document(FEEDBACK_USER_ID).collection("routes").document()
                : firestore.collection("users").document(FEEDBACK_USER_ID).collection("routes").document(route.getFirebaseId());
        // The id is written back to the route, so a later save of the same Route reuses this
        // document instead of creating another one.
        route.setFirebaseId(document.getId());
        document.set(route);
    }
}
