package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;

import internal.Logger;

/**
 * Looks up the installed version code once and keeps it for later calls.
 */
public final class AppVersionCache {
    public static final Logger logger = new Logger("PackageStateCache", 0);
    /**
     * -1 marks "not yet known", so a failed lookup is tried again on the next call.
     */
    public int versionCode = -1;
    public final Context context;

    public AppVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent callers do not race on the cached field.
     */
    public final synchronized int getVersionCode() {
        if (this.versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException unused) {
                // On failure the method still returns -1.
                logger.log(6, "The current version of the app could not be retrieved", new Object[0]);
            }
        }
        return this.versionCode;
    }
}
