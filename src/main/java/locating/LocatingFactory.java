/*
 * Builds one of two objects on each get() call, chosen by the id fixed at construction; the
 * providers are resolved at that moment, and only in the location case.
 */
package locating;

import analytics.EventDispatcher;
import android.content.Context;
import android.location.LocationManager;
import app.billing.UnpaidSubscriptionRepository;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.veltavik.kit.android.location.AndroidLocationProvider;
import com.veltavik.kit.permission.PermissionManager;
import javax.inject.Provider;

/**
 * One factory for two bindings, picked by id: 0 the app store's billing repository (a stand-in
 * that answers unpaid; its five providers are the billing client's and go unused), 1 the device's
 * location source from the context, location manager, fused location client, permission manager
 * and event dispatcher.
 */
public final class LocatingFactory implements dagger.internal.Factory {
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final Provider fourth;
  public final Provider fifth;
  /**
   * Selects the branch in get(): 0 and 1 are the only ids it accepts.
   */
  public final int id;

  public LocatingFactory(Provider first, Provider second, Provider third, Provider fourth,
      Provider fifth, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new UnpaidSubscriptionRepository();
      case 1:
        // The casts assume the providers arrive in this order: context, location manager, fused
        // client, permission manager, event dispatcher; any other order fails here with
        // ClassCastException.
        return new AndroidLocationProvider((Context) first.get(), (LocationManager) second.get(),
            (FusedLocationProviderClient) third.get(), (PermissionManager) fourth.get(),
            (EventDispatcher) fifth.get());
      default:
        // Any other id fails loudly, with the id as the error's message.
        throw new AssertionError(id);
    }
  }
}
