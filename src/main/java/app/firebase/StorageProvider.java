package app.firebase;

import com.google.firebase.storage.FirebaseStorage;

/** Firebase Storage of the default app and its default bucket. */
public final class StorageProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final StorageProvider instance = new StorageProvider();
    }

    @Override
    public final Object get() {
        return FirebaseStorage.getInstance();
    }
}
