/*
 * Fetches the delegate's current object on every call, casts it to n_2 and returns b().a() from
 * it. Nothing is cached between calls.
 */
package app.bitmaps;

public final class ResourceSupplier
implements com.google.android.libraries.navigation.internal.aht.a_2 {
    public com.google.android.libraries.navigation.internal.aht.a_2 delegate;

    public ResourceSupplier(com.google.android.libraries.navigation.internal.aht.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a() {
        return ((com.google.android.libraries.navigation.internal.re.n_2)this.delegate.a()).b().a();
    }
}
