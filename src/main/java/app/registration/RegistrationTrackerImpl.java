/*
 * A Dagger factory whose get returns the tracker this instance built, so every caller reaching it
 * through InstanceHolder.instance shares one set of registrations.
 */
package app.registration;

import com.google.firebase.firestore.ListenerRegistration;
import com.veltavik.kit.fire.RegistrationTracker;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the app's one tracker of the Firestore listener registrations that are attached while
 * their flows are collected.
 */
public final class RegistrationTrackerImpl implements dagger.internal.Factory<RegistrationTracker> {

  public static final class InstanceHolder {
    public static final RegistrationTrackerImpl instance = new RegistrationTrackerImpl();
  }

  private final RegistrationTracker tracker = new RegistrationTracker() {
    // A concurrent key set, so registrations can be added and removed from different threads;
    // adding one twice keeps one entry, and removing an absent one does nothing.
    private final Set<ListenerRegistration> registrations = ConcurrentHashMap.newKeySet();

    @Override
    public void add(ListenerRegistration registration) {
      registrations.add(registration);
    }

    @Override
    public void remove(ListenerRegistration registration) {
      registrations.remove(registration);
    }
  };

  @Override
  public RegistrationTracker get() {
    return tracker;
  }
}
