/*
 * One Dagger factory class that builds six different types, chosen by the index fixed at
 * construction. Each get pulls one value from each of the three providers, casts the values and
 * passes them to the chosen constructor, so every call makes a new object.
 */
package navigation;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import app.dispatch.DispatcherProvider;
import app.intents.IntentSource;
import app.navigation.EditStopHost;
import app.repository.StopRepository;
import app.settings.SettingsRepository;

import com.veltavik.core.logs.InternalLogger;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.MakeNextStop;
import com.veltavik.domain.interactors.UndoCompletedRoute;
import com.veltavik.domain.interactors.UpdateRoute;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;

import connection.ConnectionMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorFactory implements Factory {
  public final Provider provider1;
  public final Provider provider2;
  public final Provider provider3;
  /**
   * 0 to 4 select a case; any other value, negatives included, builds UpdateStopsAndResetRoute.
   */
  public final int index;

  public InteractorFactory(Provider provider1, Provider provider2, Provider provider3, int index) {
    this.index = index;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so provider1.get runs first; a provider wired for a
    // different index fails here with ClassCastException.
    switch (index)
    {
      case 0:
        return new NavigationIntentFactory((SettingsRepository) provider1.get(), (IntentSource) provider2.get(), (ConnectionMonitor) provider3.get());
      case 1:
        return new InternalLogger((Application) provider1.get(), (Lifecycle) provider2.get(), (DispatcherProvider) provider3.get());
      case 2:
        return new DeleteStop((StopRepository) provider1.get(), (UpdateRoute) provider2.get(), (EditStopHost) provider3.get());
      case 3:
        return new MakeNextStop((StopRepository) provider1.get(), (UpdateRoute) provider2.get(), (EditStopHost) provider3.get());
      case 4:
        // Here provider1 supplies UpdateRoute and provider2 supplies StopRepository, the reverse
        // of cases 2, 3 and the default.
        return new UndoCompletedRoute((UpdateRoute) provider1.get(), (StopRepository) provider2.get(), (EditStopHost) provider3.get());
      default:
        return new UpdateStopsAndResetRoute((StopRepository) provider1.get(), (UpdateRoute) provider2.get(), (EditStopHost) provider3.get());
    }
  }
}
