/*
 * Serves two unrelated bindings from one class, chosen by the type code: 0 builds a LoginVerifier
 * and any other value builds ClearStops. The four providers are untyped and cast by position
 * inside get, so what each must supply depends on type. A provider of the wrong kind fails with
 * ClassCastException only when get runs.
 */
package app.auth;

import analytics.EventDispatcher;
import app.auth.mapping.FirebaseUserMapper;
import app.auth.mapping.SignInTypeMapper;
import app.navigation.EditStopHost;
import app.repository.StopRepository;
import com.veltavik.auth.login.LoginVerifier;
import com.veltavik.domain.interactors.ClearStops;
import com.veltavik.domain.interactors.UpdateRoute;
import com.google.firebase.auth.FirebaseAuth;

public final class InteractorFactory implements dagger.internal.Factory {
  public final int type;
  public final javax.inject.Provider firstProvider;
  public final javax.inject.Provider secondProvider;
  public final javax.inject.Provider thirdProvider;
  public final javax.inject.Provider fourthProvider;

  public InteractorFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int type) {
    this.type = type;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    // For example, type 0 reads firstProvider as FirebaseAuth, while type 1 or -3 reads the same
    // provider as a StopRepository.
    switch (type) {
      case 0:
        return new LoginVerifier((FirebaseAuth) firstProvider.get(), (EventDispatcher) secondProvider.get(), (SignInTypeMapper) thirdProvider.get(), (FirebaseUserMapper) fourthProvider.get());
      default:
        return new ClearStops((StopRepository) firstProvider.get(), (UpdateRoute) secondProvider.get(), (EventDispatcher) thirdProvider.get(), (EditStopHost) fourthProvider.get());
    }
  }
}
