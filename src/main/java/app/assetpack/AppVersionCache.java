/*
 * Lazily reads the app's own version code from the package manager and keeps it for later calls,
 * with -1 meaning "not known yet". The method is synchronized, so concurrent first calls do the
 * lookup one at a time.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class AppVersionCache {
    // Play Core's internal logger stood here; Android's log takes the same tag and priority.
    public static final String TAG = "PackageStateCache";
    public int versionCode = -1;
    public final Context context;

    public AppVersionCache(Context context) {
        this.context = context;
    }

    public final synchronized int getVersionCode() {
        // A failed lookup is only logged and leaves -1 in place, so the next call tries the
        // package manager again instead of keeping the failure.
        if (this.versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException unused) {
                Log.println(Log.ERROR, TAG, "The current version of the app could not be retrieved");
            }
        }
        return this.versionCode;
    }
}
