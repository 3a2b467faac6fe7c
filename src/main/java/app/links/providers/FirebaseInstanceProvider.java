package app.links.providers;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

/**
 * The Firebase Dynamic Links instance of the default app.
 */
public final class FirebaseInstanceProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return FirebaseDynamicLinks.getInstance();
    }

    public static final class InstanceHolder {
        public static final FirebaseInstanceProvider instance = new FirebaseInstanceProvider();
    }
}
