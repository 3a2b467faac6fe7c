package com.google.android.libraries.navigation;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.environment.NavEnvironment;
import com.google.android.libraries.navigation.internal.foreground.ForegroundNotifier;
import com.google.android.libraries.navigation.internal.foreground.NotificationSupplier;

/**
 * Manages the lifecycle and content of a foreground service.
 *
 * <p>This class has a persistent state that is independent from the associated service's
 * lifecycle.
 */
public class ForegroundServiceManager {
  /** Implementation of {@link NotificationSupplier} that adapts a notification provider. */
  public static final class NotificationContentAdapter implements NotificationSupplier {

    private final NotificationContentProvider provider;

    public NotificationContentAdapter(NotificationContentProvider provider) {
      this.provider = provider;
    }

    @Override
    public final Notification getNotification() {
      return provider.getNotification();
    }
  }

  /** Engine that makes some decisions on behalf of this class. */
  private ForegroundNotifier notifier;

  /** Constructs an instance with some initial state. */
  public ForegroundServiceManager(NavEnvironment env,
      Integer notificationId, String tag,
      Intent intent,
      NotificationContentProvider provider) {
    // The notifier comes from the environment, so settings written here persist beyond this
    // manager and any one service lifecycle.
    notifier = env.getForegroundNotifier();
    // A null id keeps whatever id the notifier already holds instead of clearing it.
    if (notificationId != null) {
      notifier.notificationId = notificationId;
    }
    notifier.setTag(tag);
    // A null provider leaves any previously installed supplier in place.
    if (provider != null) {
      notifier.setNotificationSupplier(new NotificationContentAdapter(provider));
    }
    notifier.setIntent(intent);
  }

  /**
   * Resets the persistent state for allowing the reuse of this object.
   */
  public final void reset() {
    // Only the tag and intent are cleared; the notification id and supplier set earlier are kept.
    notifier.setTag((String) null);
    notifier.setIntent((Intent) null);
  }

  /** Runs the provided service in the foreground. */
  public void startForeground(Service service) {
    notifier.startForeground(service);
  }

  /** Stops the provided service in the foreground. */
  public void stopForeground(Service service) {
    // Passing true also removes the foreground notification; this bypasses the notifier entirely.
    service.stopForeground(true);
  }

  /**
   * Instructs this class to compute and post again an updated notification to the foreground
   * service.
   */
  public void updateNotification() {
    notifier.updateNotification();
  }
}
