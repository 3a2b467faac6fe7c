/*
 * Builds one object per get call, choosing its type by switchId and giving it the single
 * dependency taken from delegate. That dependency is cast to whatever type the chosen case needs,
 * so a delegate of the wrong type makes the cast throw ClassCastException.
 */
package app.prefs2;

import app.auth.mapping.FirebaseUserMapper;
import app.auth.mapping.ProviderInfoMapper;
import app.di2.RouteUpdater;
import app.di4.ProofUploadScheduler;
import app.di5.MapViewModelFactory;
import app.firestore.mapper.InstantMapper;
import app.firestore.mapper.LocationUpdateMapper;
import kotlin.jvm.internal.Intrinsics;
import app.map.marker.MarkerIconRenderer;
import app.preferences.KeyValueStore;
import app.repository.RouteRepository;
import com.google.android.gms.location.LocationServices;

import analytics.DataSourceThrottler;

import android.app.Activity;
import android.app.Application;

import androidx.work.WorkManager;

import com.veltavik.domain.interactors.ShareRouteProgress;
import com.veltavik.ui.loading.LoadVehicleFragment;

import javax.inject.Provider;

import java.util.Map;

import overlay.OverlayPermissionChecker;

import dagger.internal.Factory;

/**
 * Provider that builds one of several objects, chosen by its id.
 */
public final class SwitchingProvider implements Factory {
	
	/**
	 * Ids 0 and 2 through 11 have their own cases; every other value, including 1 and negative
	 * ids, reaches the default.
	 */
	public final int switchId;
	
	/**
	 * Supplies the one argument for whichever object switchId selects, and is asked once per get
	 * call.
	 */
	public final Provider delegate;
	
	public SwitchingProvider(Provider provider, int id) {
		
		this.switchId = id;
		
		this.delegate = provider;
		
	}

	@Override
	public final Object get() {
		
		final Application application;
		
		switch (switchId) {
		
		case 0: {
			// Cases that use new build a fresh instance on each call; nothing is cached here.
			return new OptimizationPrefs((KeyValueStore) delegate.get());
		}
		// Id 1 builds an application context holder this tree lacks; it comes back with it:
		// case 1: {
		// 	return new app.context.AppContextHolder(((Application) delegate.get()));
		// }
		case 2: {
			return new ProofUploadScheduler(((WorkManager) delegate.get()));
		}
		case 3: {
			return new FirebaseUserMapper((ProviderInfoMapper) delegate.get());
		}
		case 4: {
			return new OverlayPermissionChecker(((Application) delegate.get()));
		}
		case 5: {
			return new LocationUpdateMapper((InstantMapper) delegate.get());
		}
		case 6: {
			application = (Application) this.delegate.get();
			// A null application is rejected before LocationServices is asked for the fused
			// location client.
			Intrinsics.checkNotNullParameter(application, "application");
			return LocationServices.getFusedLocationProviderClient(application);
		}
		case 7: {
			return new MapViewModelFactory((Map) delegate.get());
		}
		case 8: {
			return new ShareRouteProgress((RouteRepository) delegate.get());
		}
		case 9: {
			return new RouteUpdater((RouteRepository) delegate.get());
		}
		case 10: {
			return new DataSourceThrottler((KeyValueStore) delegate.get());
		}
		case 11: {
			return new MarkerIconRenderer(((Activity) delegate.get()));
		}
		// Example: switchId 1 or 12 lands here and casts the delegate to MapViewModelFactory.
		default: {
			return new LoadVehicleFragment((MapViewModelFactory) delegate.get());
		}
		
		}
	}

}
