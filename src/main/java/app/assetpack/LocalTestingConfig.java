/*
 * Carries an app Context and offers a static lookup of the local_testing_dir string in the app's
 * manifest meta-data. LocalTestingAwareFactory and LocalTestingConfigProvider use that lookup to
 * choose local testing.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import androidx.annotation.Nullable;

public final class LocalTestingConfig {

  /** Context exposed through {@link ContextProvider}. */
  public final Context context;

  public LocalTestingConfig(Context context) {
    this.context = context;
  }

  /**
   * Retrieves the local testing directory string from the application's AndroidManifest meta-data.
   */
  @Nullable
  public static String getLocalTestingDir(Context context) {
    BaseBundle metaData;
    try {
      ApplicationInfo appInfo =
          context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      metaData = appInfo.metaData;
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package counts as no setting: null, not an exception.
      return null;
    }

    if (metaData == null) {
      return null;
    }

    // BaseBundle.getString gives null when the key is absent or holds a non-string value.
    return metaData.getString("local_testing_dir");
  }
}
