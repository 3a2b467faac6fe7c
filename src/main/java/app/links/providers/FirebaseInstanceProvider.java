package app.links.providers;

import cf.b_2;

/**
 * Looks the b_2 instance up from the registry while holding the b_2 class lock.
 */
public final class FirebaseInstanceProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        Class<b_2> cls = b_2.class;
        b_2 firebase;
        // Both locks use the same class monitor
        synchronized (cls) {
            ee.d registry = ee.d.d();
            synchronized (cls) {
                firebase = registry.b(cls);
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firebase, "getInstance()");
        return firebase;
    }

    public static final class InstanceHolder {
        public static final FirebaseInstanceProvider instance = new FirebaseInstanceProvider();
    }
}
