package app.signin;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int mutableFlag;

    static {
        int flag;
        int sdk = Build.VERSION.SDK_INT;
        // FLAG_MUTABLE is used from SDK 31 on; older releases get 0.
        flag = PendingIntent.FLAG_MUTABLE;
        if (sdk < Build.VERSION_CODES.S) {
            if (sdk >= Build.VERSION_CODES.R) {
                // A single-letter preview codename from S on counts as the newer release
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        mutableFlag = flag;
    }
}
