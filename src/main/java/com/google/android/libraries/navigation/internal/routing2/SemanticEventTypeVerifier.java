/*
 * Tells whether an int names a SemanticEventType by checking forNumber for null. For example, 0 to
 * 3 pass, while 4 and -1 fail.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class SemanticEventTypeVerifier implements ay {
    public static final ay INSTANCE = new SemanticEventTypeVerifier();

    private SemanticEventTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return SemanticEvent.SemanticEventType.forNumber(number) != null;
    }
}
