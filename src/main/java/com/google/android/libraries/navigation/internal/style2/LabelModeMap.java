/*
 * Resolves a stored enum number to its LabelMode constant through TileProtos.LabelMode.forNumber,
 * giving null for numbers other than 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.proto.ProtoEnum;
import com.google.android.libraries.navigation.internal.proto.WidthUtil;

final class LabelModeMap implements WidthUtil {
    public LabelModeMap() {
    }

    @Override
    public final ProtoEnum findValueByNumber(int number) {
        return TileProtos.LabelMode.forNumber(number);
    }
}
