/*
 * Reports whether the device has a connected network, both as a one-off check and as a stream of
 * ConnectionInfo. From Android N, observe follows the system default network and maps onAvailable
 * and onLost straight to true and false. On older versions it listens for internet-capable Wi-Fi
 * or cellular networks and re-reads isConnected on each event. Each stream sends the current state
 * first, unregisters its callback when collection stops, and holds back a loss for retryDelayMs.
 */
package com.veltavik.kit.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import connection.ConnectionInfo
import connection.ConnectionMonitor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce

class AndroidConnectionHelper(private val connectivityManager: ConnectivityManager): ConnectionMonitor {

    /**
     * Debounce window for disconnected states: a false followed by any new value within 200 ms is
     * dropped, so a brief drop and reconnect never emits false.
     */
    private val retryDelayMs = 200L

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observe(): Flow<ConnectionInfo> {
        val networkStateFlow: Flow<ConnectionInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callbackFlow {
                // Seeds the stream with the current state so a collector does not wait for the
                // first network event.
                trySend(ConnectionInfo(this@AndroidConnectionHelper.isConnected))
                val callback = object: ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        trySend(ConnectionInfo(true))
                    }

                    override fun onLost(network: Network) {
                        trySend(ConnectionInfo(false))
                    }
                }

                // Only changes of the default network arrive here, so events for other networks do
                // not change the state.
                connectivityManager.registerDefaultNetworkCallback(callback)

                // Keeps the producer alive until collection is cancelled, then removes the
                // callback so it no longer sends into a closed channel.
                awaitClose {
                    connectivityManager.unregisterNetworkCallback(callback)
                }
            }
        } else {
            // The request matches Wi-Fi or cellular networks, so an event for one network can come
            // while another is still up. The callbacks below therefore re-read isConnected rather
            // than trusting the event type.
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            callbackFlow {
                trySend(ConnectionInfo(isConnected))

                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        trySend(ConnectionInfo(isConnected))
                    }

                    override fun onLost(network: Network) {
                        trySend(ConnectionInfo(isConnected))
                    }
                }

                connectivityManager.registerNetworkCallback(networkRequest, callback)

                awaitClose {
                    connectivityManager.unregisterNetworkCallback(callback)
                }
            }
        }

        // A connected state is emitted at once; a lost connection is only reported after the delay
        return networkStateFlow
            .debounce { info -> if (info.isConnected) 0 else retryDelayMs }
            .conflate()
    }

    @Suppress("DEPRECATION")
    override val isConnected: Boolean get() {
        // A null active network, meaning none, yields false.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
