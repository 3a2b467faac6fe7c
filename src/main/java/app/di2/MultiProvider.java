/*
 * One factory class builds three unrelated objects, chosen by the int kind set at construction:
 * ApplySettingsToActiveRoute, GetFeatures or SpeechInputFragment. The five provider fields are
 * untyped slots whose meaning changes with kind. get() casts each resolved value to the type the
 * chosen constructor needs. Because the fields are Provider<?>, the compiler cannot check the
 * wiring, and a slot holding the wrong type surfaces as a ClassCastException the first time get()
 * runs for that kind.
 */
package app.di2;

import kotlinx.coroutines.CoroutineScope;

import com.veltavik.android.speech.SpeechToText;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.UpdateRoute;
import com.veltavik.domain.interactors.UpdateStartEndStop;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.ui.dialogs.speech.SpeechInputFragment;

import abtest.ABTestRegistry;

import analytics.EventDispatcher;

import app.repository.ProfileRepository;

import app.settings.SnapshotSource;

import javax.inject.Provider;

import app.locale.LanguageManager;
import dagger.internal.Factory;

public final class MultiProvider implements Factory {
        @Override
        public Object get() {
    // Kinds 0 and 1 are matched exactly. Every other value, whether negative or 2 and above, falls
    // to the default and builds a SpeechInputFragment.
    switch(this.kind) {
        case 0:
            return new ApplySettingsToActiveRoute((GetActiveRouteSnapshot)((Provider<?>)this.snapshotProvider).get(), (UpdateRoute)((Provider<?>)this.updateRouteProvider).get(), (DeleteStop)((Provider<?>)this.deleteStopProvider).get(), (UpdateStartEndStop)((Provider<?>)this.startEndStopProvider).get(), (UpdateStopsAndResetRoute)((Provider<?>)this.resetRouteProvider).get());
        case 1:
            // Here the first slot, named snapshotProvider, supplies a CoroutineScope and the
            // second supplies a TeamInteractor, so the field names only describe the types used
            // for kind 0.
            return new GetFeatures((CoroutineScope)((Provider<?>)this.snapshotProvider).get(), (TeamInteractor)((Provider<?>)this.updateRouteProvider).get(), (ABTestRegistry)((Provider<?>)this.deleteStopProvider).get(), (SnapshotSource)((Provider<?>)this.startEndStopProvider).get(), (ProfileRepository)((Provider<?>)this.resetRouteProvider).get());
        default:
            return new SpeechInputFragment((SpeechToText)((Provider<?>)this.snapshotProvider).get(), (DialogFactory)((Provider<?>)this.updateRouteProvider).get(), (LanguageManager)((Provider<?>)this.deleteStopProvider).get(), (PermissionManager)((Provider<?>)this.startEndStopProvider).get(), (EventDispatcher)((Provider<?>)this.resetRouteProvider).get());
    } 
  }
      public final int kind;
        public final Provider<?> resetRouteProvider;
        public final Provider<?> startEndStopProvider;
        public final Provider<?> deleteStopProvider;
        public final Provider<?> updateRouteProvider;
        public final Provider<?> snapshotProvider;

      /**
       * Providers fill slots A1 to A5 in the same order for every kind, and k comes last to select
       * the product. For example, passing k = 1 makes A1 the CoroutineScope source.
       */
      public MultiProvider(Provider<?> A1,
          Provider<?> A2,
          Provider<?> A3,
          Provider<?> A4,
          Provider<?> A5,
          int k) {
    this.kind = k;
   this.snapshotProvider = A1;
   this.updateRouteProvider = A2;
   this.deleteStopProvider = A3;
   this.startEndStopProvider = A4;
   this.resetRouteProvider = A5;
  }
    
}
