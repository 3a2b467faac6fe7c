package app.injection;

import android.app.Activity;
import android.content.Context;
import android.print.PrintManager;

import fk.a_2;
import zi.c_2;

public final class PrintManagerProvider implements c_2 {
  public final a_2<Activity> activityProvider;

  public PrintManagerProvider(a_2<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    // Uses the Activity, not the application context, so the print service is tied to the current
    // screen.
    Activity activity = activityProvider.get();
    return (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
  }
}
