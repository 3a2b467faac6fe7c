/*
 * Looks up the Android print system service from the current Activity on each get call.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.print.PrintManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PrintManagerProvider implements Factory {
  public final Provider<Activity> activityProvider;

  public PrintManagerProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * The cast is only checked at runtime, and a null from getSystemService passes through it
   * unchanged.
   */
  @Override
  public final Object get() {
    Activity activity = activityProvider.get();
    return (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
  }
}
