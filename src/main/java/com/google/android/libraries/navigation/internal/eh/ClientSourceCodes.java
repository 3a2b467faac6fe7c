/*
 * Maps a referral source to the short string code sent for it. The mapping is keyed on the enum
 * constant's ordinal position, not on its name.
 */
package com.google.android.libraries.navigation.internal.eh;

import com.google.android.libraries.navigation.internal.route.ReferralProto;

public final class ClientSourceCodes {
    /**
     * Null input returns null, and so do ordinals 0, 1, 40 and any ordinal above 42, so callers
     * must handle a missing code. Because the switch uses ordinal(), inserting or reordering
     * Source constants shifts every mapping without any error. For example, ordinal 3 gives s:si
     * and ordinal 41 gives ac; if a constant were inserted before them, both would move.
     */
    public static String getSourceCode(ReferralProto.Referral.Source source) {
        if (source == null) {
            return null;
        }
        switch (source.ordinal()) {
            case 2:
                return "s";
            case 3:
                return "s:si";
            case 4:
                return "r";
            case 5:
                return "c";
            case 6:
                return "en";
            case 7:
                return "dw";
            case 8:
                return "sar";
            case 9:
                return "fp";
            case 10:
                return "fnls";
            case 11:
                return "fndn";
            case 12:
                return "fnbv";
            case 13:
                return "n";
            case 14:
                return "ee";
            case 15:
                return "eui";
            case 16:
                return "eother";
            case 17:
                return "thls";
            case 18:
                return "thatwun";
            case 19:
                return "thatn";
            case 20:
                return "thcatn";
            case 21:
                return "thtin";
            case 22:
                return "coo";
            case 23:
                return "coid";
            case 24:
                return "cool";
            case 25:
                return "gsaos";
            case 26:
                return "gmail";
            case 27:
                return "clc";
            case 28:
                return "im";
            case 29:
                return "lgc";
            case 30:
                return "lgiac";
            case 31:
                return "yt";
            case 32:
                return "ml";
            case 33:
                return "yt_w";
            case 34:
                return "gps";
            case 35:
                return "gsa_wv";
            case 36:
                return "an";
            case 37:
                return "antc";
            case 38:
                return "adsdn";
            case 39:
                return "yt_d";
            // Ordinal 40 has no case, so it falls through to the default and returns null.
            case 41:
                return "ac";
            case 42:
                return "yt_s";
            default:
                return null;
        }
    }
}
