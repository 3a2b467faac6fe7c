// Stand-in for com.crashlytics.sdk.android:answers (not served), the Fabric-era analytics kit:
// the app only starts it, and it sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
  public Answers() {}
}
