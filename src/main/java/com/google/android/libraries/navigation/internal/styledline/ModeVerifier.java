/*
 * Tells whether an int names an anchor Mode by asking Mode.forNumber, so only 0, 1 and 2 are in
 * range.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.proto.EnumVerifier;

final class ModeVerifier implements EnumVerifier {

    private ModeVerifier() {
    }

    @Override
    public final boolean isInRange(int value) {
        return LineStyleProto.LineStyle.Anchor.Mode.forNumber(value) != null;
    }

    public static final EnumVerifier INSTANCE = new ModeVerifier();
}
