/*
 * Creates a new l_2 instance on every call. It uses the value 64, the RESOURCE_MANAGER_RESOURCE
 * tag and the object the provider returns at that moment.
 */
package app.bitmaps;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.agw.a_2;

public final class ResourcePoolFactory
implements cg_2 {
    public final a_2 resourceProvider;

    public ResourcePoolFactory(a_2 provider) {
        this.resourceProvider = provider;
    }

    @Override
    public final Object a() {
        // SoftResourcePoolFactory differs only in passing 32 and its own tag.
        return new com.google.android.libraries.navigation.internal.ja.l_2<>(64, com.google.android.libraries.navigation.internal.ja.l_2.b_2.RESOURCE_MANAGER_RESOURCE, (com.google.android.libraries.navigation.internal.ja.e)this.resourceProvider.a());
    }
}
