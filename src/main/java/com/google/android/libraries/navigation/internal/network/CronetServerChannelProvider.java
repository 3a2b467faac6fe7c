/*
 * Builds a ServerChannel on demand: get() calls provideServerChannel, which reads a NetworkHolder
 * and a ServerListener from the two stored providers and passes them to createChannel, which hands
 * them to NetworkModule.createServerChannel. Instances are made only through create. Nothing is
 * cached, so every get() resolves both providers again and asks the holder for a channel again.
 */
package com.google.android.libraries.navigation.internal.network;

public final class CronetServerChannelProvider implements com.google.android.libraries.navigation.internal.factory.Factory {

    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.NetworkHolder> channelFactory;
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.listeners.ServerListener> listenerProvider;

    private CronetServerChannelProvider(com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.NetworkHolder> channelFactory, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.listeners.ServerListener> listenerProvider) {
        this.channelFactory = channelFactory;
        this.listenerProvider = listenerProvider;
    }

    public static com.google.android.libraries.navigation.internal.network.CronetServerChannelProvider create(com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.NetworkHolder> channelFactory, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.listeners.ServerListener> listenerProvider) {
        return new com.google.android.libraries.navigation.internal.network.CronetServerChannelProvider(channelFactory, listenerProvider);
    }

    private static com.google.android.libraries.navigation.internal.channel.ServerChannel createChannel(com.google.android.libraries.navigation.internal.network.NetworkHolder channelFactory, com.google.android.libraries.navigation.internal.listeners.ServerListener listenerProvider) {
        // createServerChannel gets the channel from the holder and notifies the listener before
        // returning it. The outcome is then routed through ProvidesUtil.checkNotNull.
        return com.google.android.libraries.navigation.internal.factory.ProvidesUtil.checkNotNull(NetworkModule.createServerChannel(channelFactory, listenerProvider));
    }

    @Override
    public final java.lang.Object get() {
        return provideServerChannel();
    }

    private final com.google.android.libraries.navigation.internal.channel.ServerChannel provideServerChannel() {
        // Both providers are read at call time, not at construction. A null listener is tolerated
        // because createServerChannel skips the callback in that case.
        return createChannel(this.channelFactory.get(), this.listenerProvider.get());
    }
}
