/*
 * Creates a new l_2 instance on every call. It uses the value 32, the
 * RESOURCE_MANAGER_SOFT_RESOURCE tag and the provider's current object.
 */
package app.bitmaps;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.agw.a_2;

public final class SoftResourcePoolFactory
implements cg_2 {
    public final a_2 resourceProvider;

    public SoftResourcePoolFactory(a_2 provider) {
        this.resourceProvider = provider;
    }

    @Override
    public final Object a() {
        // The cast requires the provider's object to be a ja.e; any other type fails with
        // ClassCastException.
        return new com.google.android.libraries.navigation.internal.ja.l_2<>(32, com.google.android.libraries.navigation.internal.ja.l_2.b_2.RESOURCE_MANAGER_SOFT_RESOURCE, (com.google.android.libraries.navigation.internal.ja.e)this.resourceProvider.a());
    }
}
