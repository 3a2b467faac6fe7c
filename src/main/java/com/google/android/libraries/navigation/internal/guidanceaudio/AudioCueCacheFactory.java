/*
 * Builds AudioCueCache instances from eight injected providers. createFactory only stores the
 * providers. Each later call to get reads every provider once and passes the values to a new
 * AudioCueCache, so two get calls return two distinct caches, each with its own pending request
 * and its own lazily created file caches.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.filecache.FileCacheFactory;
import com.google.android.libraries.navigation.internal.power.PowerSaver;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.ur.PreferenceStore;
import com.google.android.libraries.navigation.internal.time.Clock2;

/**
 * Factory for creating {@link AudioCueCache} instances.
 */
public final class AudioCueCacheFactory implements Factory {
  /**
   * Providers are kept instead of resolved values so that each dependency is fetched only when get
   * runs; this one supplies the AudioSettings the built cache calls storage.
   */
  private final Provider<com.google.android.libraries.navigation.internal.guidanceaudio.AudioSettings> cacheProvider;
  private final Provider<NavigationContext> configProvider;
  private final Provider<ClientFactory> flagsProvider;
  private final Provider<Clock2> timerProvider;
  private final Provider<PowerSaver> powerSaverProvider;
  private final Provider<FileCacheFactory> loaderFactoryProvider;
  private final Provider<PreferenceStore> networkProvider;
  private final Provider<Context> contextProvider;

  /**
   * Private, so createFactory is the only way to obtain a factory; it stores references and reads
   * nothing.
   */
  private AudioCueCacheFactory(
      Provider<com.google.android.libraries.navigation.internal.guidanceaudio.AudioSettings> cacheProvider,
      Provider<NavigationContext> configProvider,
      Provider<ClientFactory> flagsProvider,
      Provider<Clock2> timerProvider,
      Provider<PowerSaver> powerSaverProvider,
      Provider<FileCacheFactory> loaderFactoryProvider,
      Provider<PreferenceStore> networkProvider,
      Provider<Context> contextProvider) {
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.flagsProvider = flagsProvider;
    this.timerProvider = timerProvider;
    this.powerSaverProvider = powerSaverProvider;
    this.loaderFactoryProvider = loaderFactoryProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Declared as Object to satisfy Factory, but the value is always a new AudioCueCache; a provider
   * that returns fresh objects on each call gives every cache its own dependency.
   */
  @Override
  public final Object get() {
    return create(
        cacheProvider.get(),
        configProvider.get(),
        flagsProvider.get(),
        timerProvider.get(),
        powerSaverProvider.get(),
        loaderFactoryProvider.get(),
        networkProvider.get(),
        contextProvider.get());
  }

  /**
   * Takes already-resolved values and passes them in the exact order of the AudioCueCache
   * constructor.
   */
  private static AudioCueCache create(
      com.google.android.libraries.navigation.internal.guidanceaudio.AudioSettings cache,
      NavigationContext config,
      ClientFactory flags,
      Clock2 timer,
      PowerSaver powerSaver,
      FileCacheFactory loaderFactory,
      PreferenceStore network,
      Context context) {
    return new AudioCueCache(
        cache, config, flags, timer, powerSaver, loaderFactory, network, context);
  }

  /**
   * Reads no provider, so the dependencies need not be ready until get is first called.
   */
  public static AudioCueCacheFactory createFactory(
      Provider<com.google.android.libraries.navigation.internal.guidanceaudio.AudioSettings> cacheProvider,
      Provider<NavigationContext> configProvider,
      Provider<ClientFactory> flagsProvider,
      Provider<Clock2> timerProvider,
      Provider<PowerSaver> powerSaverProvider,
      Provider<FileCacheFactory> loaderFactoryProvider,
      Provider<PreferenceStore> networkProvider,
      Provider<Context> contextProvider) {
    return new AudioCueCacheFactory(
        cacheProvider,
        configProvider,
        flagsProvider,
        timerProvider,
        powerSaverProvider,
        loaderFactoryProvider,
        networkProvider,
        contextProvider);
  }
}
