package app.ipc;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Holds the flag that makes a PendingIntent mutable, or 0 where the platform
 * does not get that flag.
 */
public final class PendingIntentFlags {

    public static final int pendingIntentMutableFlag;

    static {
        int flag;

        // API 31 and later always get the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 only a single-letter codename from S to Z gets the flag.
            String codename = android.os.Build.VERSION.CODENAME;

            // A release build reports the codename REL, which is three letters long and so gets 0.
            boolean isS = (codename.length() == 1 && codename.charAt(0) >= 'S' && codename.charAt(0) <= 'Z');

            flag = isS ? PendingIntent.FLAG_MUTABLE : 0;
        } else {
            flag = 0;
        }
        // Because the fallback is 0, the value can be ORed into PendingIntent flags on any API
        // level.
        pendingIntentMutableFlag = flag;
    }

}
