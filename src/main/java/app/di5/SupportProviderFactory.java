package app.di5;

import android.app.Application;

import app.di.IntercomAttributes;
import app.firestore.mapper.ConfigSnapshotMapper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltavik.billing.ReferralManager;

import javax.inject.Provider;

/**
 * One provider class serving several bindings; the id fixed at construction picks which object
 * get() builds from the provider, and each call builds a new one.
 */
public final class SupportProviderFactory implements dagger.internal.Factory {
  public final Provider provider;
  public final int id;

  public SupportProviderFactory(Provider provider, int id) {
    this.provider = provider;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new IntercomAttributes(ProviderValues.get(provider));
      case 2:
        return new ReferralManager(ProviderValues.get(provider));
      case 3:
        return new ConfigSnapshotMapper(ProviderValues.<String>get(provider));
      case 8:
        return FirebaseAnalytics.getInstance((Application) provider.get());
      default:
        throw new AssertionError(id);
    }
  }
}
