/*
 * Supplies the constant client type string "android-consumer", and InstanceHolder keeps one shared
 * instance.
 */
package app.firebase;

public final class ClientTypeProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final ClientTypeProvider instance = new ClientTypeProvider();
    }

    @Override
    public final Object get() {
        return "android-consumer";
    }
}
