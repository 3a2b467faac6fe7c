/*
 * Process-wide gate answering from the "multi_cb" global setting. create builds the single
 * instance under double-checked locking, registers a content observer on its own handler thread,
 * and only then publishes it; later calls return that instance and ignore their arguments. Each
 * change notification calls readCheckbox, which rereads the setting into cachedSetting. isEnabled
 * serves the cached value and reads the setting only while nothing is cached.
 */
package com.google.android.libraries.navigation.internal.gating;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.request.RequestParams;
import com.google.android.libraries.navigation.internal.threading.LooperHandler;

// Gate backed by the global "multi_cb" setting; the value is cached and refreshed on change.
final class CheckboxGate implements Gate {
  private final Context context;

  // Guards cachedSetting.
  private final Object cacheLock = new Object();
  private final SettingsReader settings;

  // Cached setting value; absent until first read. Guarded by cacheLock.
  private Optional<Boolean> cachedSetting = (Optional<Boolean>) (Optional) Absent.INSTANCE;

  /**
   * Volatile so the unlocked first check in create sees a fully built gate.
   */
  private volatile static CheckboxGate instance;
  private static final Object lock = new Object();

  private CheckboxGate(Context context, SettingsReader settings) {
    this.context = context.getApplicationContext();
    this.settings = settings;
  }

  public static CheckboxGate create(RequestParams params, SettingsReader settings) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          CheckboxGate gate = new CheckboxGate(params.getContext().getApplicationContext(), settings);
          gate.registerObserver();
          // Assigned last, so no caller gets a gate whose observer is not yet registered.
          instance = gate;
        }
      }
    }
    return instance;
  }

  public static boolean readCheckbox(CheckboxGate proxy) {
    return proxy.refreshSetting();
  }

  private void registerObserver() {
    @SuppressWarnings("unused") // Handle is leaked.
      HandlerThread thread = new HandlerThread("CheckboxObserverThread");
    thread.start();
    Looper looper = thread.getLooper();
    CheckboxObserver observer = new CheckboxObserver(this, new LooperHandler(looper));

    context
        .getContentResolver()
        .registerContentObserver(
            Settings.Global.getUriFor("multi_cb"), /* notifyForDescendants= */ false, observer);
  }

  // Performs I/O.
  private boolean refreshSetting() {
    synchronized (cacheLock) {
      try {
        boolean value = settings.isSettingEnabled("multi_cb");
        cachedSetting = Optional.of(Boolean.valueOf(value));
        return value;
      } catch (Settings.SettingNotFoundException e) {
        // A missing setting counts as disabled and leaves the cache as it was, so an empty cache
        // is read again on the next call.
        return false;
      }
    }
  }

  @Override
  public boolean isEnabled() {
    synchronized (cacheLock) {
      // refreshSetting locks cacheLock again; Java monitors are reentrant, so this nested locking
      // does not block.
      return cachedSetting.isPresent() ? cachedSetting.get() : refreshSetting();
    }
  }
}
