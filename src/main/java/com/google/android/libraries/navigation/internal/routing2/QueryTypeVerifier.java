/*
 * Accepts exactly the QueryType numbers 0, 2, 3, 4 and 7, by asking forNumber; getVerifier returns
 * the shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class QueryTypeVerifier implements ay {
    public static final ay INSTANCE = new QueryTypeVerifier();
    @Override
    public final boolean a(int number) {
        return SearchRequest2.QueryType.forNumber(number) != null;
    }
    private QueryTypeVerifier() {}
}
