package app.signin;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int mutableFlag;

    static {
        int flag;
        int sdk = Build.VERSION.SDK_INT;
        // 33554432 is used from SDK 31 on; older releases get 0.
        flag = 33554432;
        if (sdk < 31) {
            if (sdk >= 30) {
                // A single-letter preview codename from S on counts as the newer release
                String string = Build.VERSION.CODENAME;
                if (string.length() != 1 || string.charAt(0) < 'S' || string.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        mutableFlag = flag;
    }
}
