/*
 * Accepts an int only when SearchRequest2.EntityType.forNumber resolves it, so 0 to 6 pass;
 * getVerifier returns the shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class EntityTypeVerifier implements ay {
    public static final ay INSTANCE = new EntityTypeVerifier();
    @Override
    public final boolean a(int number) {
        return SearchRequest2.EntityType.forNumber(number) != null;
    }
    private EntityTypeVerifier() {}
}
