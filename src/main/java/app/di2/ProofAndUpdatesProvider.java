/*
 * Builds either an UploadProof (kind 0) or AppUpdateDependencies (any other kind) from four
 * untyped provider slots. The first slot, routeRepositoryProvider, feeds the first constructor
 * argument in both branches. get() casts each resolved value, so a slot of the wrong type shows up
 * as a ClassCastException only when get() runs for that kind.
 */
package app.di2;

import androidx.lifecycle.Lifecycle;

import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.GetAppUpdates;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import com.veltavik.domain.interactors.UploadProof;

import app.injection.AppUpdateDependencies;

import app.intents.IntentSource;

import app.repository.ProofRepository;

import javax.inject.Provider;

import storage.FileStorage;

import dagger.internal.Factory;

public final class ProofAndUpdatesProvider implements Factory {
        public final int kind;
      @Override
      public Object get() {
    switch(this.kind) {
        case 0:
        return new UploadProof((ProofRepository)((Provider<?>)this.routeRepositoryProvider).get(), (StopFetcher)((Provider<?>)this.photoProvider).get(), (UpdateStopsAndResetRoute)((Provider<?>)this.routeProvider).get(), (FileStorage)((Provider<?>)this.deviceProvider).get());
      default:
        // The same four slots now supply GetAppUpdates, AppPredicate, IntentSource and Lifecycle,
        // with the Lifecycle coming from the slot named deviceProvider.
        return new AppUpdateDependencies((GetAppUpdates)((Provider<?>)this.routeRepositoryProvider).get(), (AppPredicate)((Provider<?>)this.photoProvider).get(), (IntentSource)((Provider<?>)this.routeProvider).get(), (Lifecycle)((Provider<?>)this.deviceProvider).get());
    } 
  }
      public final Provider<?> deviceProvider;

      public final Provider<?> routeProvider;

      public final Provider<?> photoProvider;

      public final Provider<?> routeRepositoryProvider;

        public ProofAndUpdatesProvider(Provider<?> A1,
                                       Provider<?> A2,
                                       Provider<?> A3,
                                       Provider<?> A4,
                                       int k) {
    this.kind = k;
   this.routeRepositoryProvider = A1;
   this.photoProvider = A2;
   this.routeProvider = A3;
   this.deviceProvider = A4;
  }
    

    }
