/*
 * Translates Android integer network-type codes into the client's proto enums. Cellular radio
 * codes become CellNetworkType values and connection-type codes become NetworkType2 values. Each
 * method falls back to an OTHER value for codes it does not list, so an unlisted code still gets a
 * result.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.clientproto.CellNetworkType;
import com.google.android.libraries.navigation.internal.clientproto.NetworkType2;

public final class NetworkTypeMapper {

    // Maps TelephonyManager network type constants.
    public static CellNetworkType toCellNetworkType(int type) {
        // Codes 1 to 4 and 20 are checked by the if chain and 5 to 15 by the switch. For example,
        // 13 gives LTE, 20 gives NR, and 0 or 16 give OTHER_CELL_NETWORK.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 20) {
                            switch (type) {
                                case 5:
                                    return CellNetworkType.CDMA2000_1XEVDO_0;
                                case 6:
                                    return CellNetworkType.CDMA2000_1XEVDO_A;
                                case 7:
                                    return CellNetworkType.CDMA2000_1XRTT;
                                case 8:
                                    return CellNetworkType.HSDPA;
                                case 9:
                                    return CellNetworkType.HSUPA;
                                case 10:
                                    return CellNetworkType.HSPA;
                                case 11:
                                    return CellNetworkType.IDEN;
                                case 12:
                                    return CellNetworkType.CDMA2000_1XEVDO_B;
                                case 13:
                                    return CellNetworkType.LTE;
                                case 14:
                                    return CellNetworkType.EHRPD;
                                case 15:
                                    return CellNetworkType.HSPAP;
                                default:
                                    return CellNetworkType.OTHER_CELL_NETWORK;
                            }
                        }
                        return CellNetworkType.NR;
                    }
                    return CellNetworkType.CDMA;
                }
                return CellNetworkType.UMTS;
            }
            return CellNetworkType.EDGE;
        }
        return CellNetworkType.GPRS;
    }

    // Maps ConnectivityManager network type constants.
    public static NetworkType2 toNetworkType(int type) {
        // Wi-Fi, code 1, is checked first.
        if (type == 1) {
            return NetworkType2.WIFI;
        }
        // Codes 0 and 2 to 5 are the mobile variants and all give CELL. Code 7 gives BLUETOOTH, 9
        // gives ETHERNET, and any other code, including 6 and 8, gives OTHER_NETWORK.
        if (type != 0 && type != 2 && type != 3 && type != 4 && type != 5) {
            if (type != 7) {
                return type != 9 ? NetworkType2.OTHER_NETWORK : NetworkType2.ETHERNET;
            }
            return NetworkType2.BLUETOOTH;
        }
        return NetworkType2.CELL;
    }
}
