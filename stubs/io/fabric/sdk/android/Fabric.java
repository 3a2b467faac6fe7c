// Stand-in for io.fabric.sdk.android:fabric (not served), the old crash-report and analytics
// platform: starting it only records that its kits are on.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
  private static volatile List<Kit> kits = Collections.emptyList();

  private Fabric() {}

  public static void with(Context context, Kit... kits) {
    Fabric.kits = Collections.unmodifiableList(Arrays.asList(kits));
  }

  /** For the kits' static calls: whether Fabric.with started this kind of kit. */
  public static boolean isInitialized(Class<? extends Kit> kit) {
    for (Kit k : kits) {
      if (kit.isInstance(k)) return true;
    }
    return false;
  }
}
