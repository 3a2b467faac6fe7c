package com.google.android.libraries.navigation.internal.network3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A network request dispatch queue with a thread pool of dispatchers.
 * <p>
 * Calling add() on this queue to enqueue a new request
 */
public class RequestQueue {

    /**
     * Number of network request dispatcher threads to start.
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    /**
     * The cache triage queue.
     */
    private final PriorityBlockingQueue<Request<?>> cacheQueue;

    /**
     * The network dispatch queue.
     */
    private final PriorityBlockingQueue<Request<?>> networkQueue;

    /**
     * The cache used to store and retrieve responses from.
     */
    private final Cache cache;

    /**
     * A delivery interface to post the response to.
     */
    private final ResponseDelivery delivery;

    /**
     * Arrays of the network dispatchers, which handle communication with the server.
     */
    private final NetworkDispatcher[] networkDispatchers;

    /**
     * Counter used to number the requests.
     */
    private final AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * Set of currently running requests.
     */
    private final Set<Request<?>> currentRequests = new HashSet<>();

    /**
     * The network interface for processing requests.
     */
    private final Network network;

    /**
     * The cache triage dispatcher.
     */
    private CacheDispatcher cacheDispatcher;

    /**
     * Set of listeners to notify on request finish.
     */
    private final List<DeprecatedFinishedListener> requestListeners = new ArrayList<>();

    /**
     * Listeners notified of request events, such as a request being added or finished.
     */
    private final List<FinishedListener> finishedListeners = new ArrayList<>();

    /**
     * Creates the {@code REST} request queue using the default thread pool size.
     *
     * @param cache The cache to use
     * @param network Network
     */
    public RequestQueue(Cache cache, Network network) {
        this(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
    }

    /**
     * Requests that do not cache skip the cache triage queue and go straight to the network queue;
     * the rest go to the cache queue first.
     */
    private final <T> void enqueueRequest(Request<T> request) {
        if (!(request.shouldCache)) {
            addToNetworkQueue(request);
        } else {
            this.cacheQueue.add(request);
        }
    }

    /**
     * Registers the request with this queue, numbers it, notifies listeners and enqueues it.
     * Returns the same request so calls can be chained.
     */
    public <T> Request<T> add(Request<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.requestQueue = this;
        // currentRequests is a plain HashSet, so every access locks it.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Number requests in the order they are added.
        request.setSequence(sequenceGenerator.incrementAndGet());

        request.addMarker("add-to-queue");

        // Listeners hear of the request before it is enqueued, so they see it before any
        // dispatcher can take it. add() passes 0 here and finish() passes 5.
        notifyFinished(request, 0);

        enqueueRequest(request);

        return request;
    }

    /**
     * Tells the queue a request has finished processing.
     */
    public final <T> void finish(Request<T> request) {
        // Remove from the set of requests currently being processed.
        synchronized (this.currentRequests) {
            this.currentRequests.remove(request);
        }

        // Listeners run while the lock is held and the list is iterated directly. A listener that
        // changes requestListeners from inside onFinished breaks the loop.
        synchronized (requestListeners) {
            for (DeprecatedFinishedListener listener : requestListeners) {
                listener.onFinished();
            }
        }

        notifyFinished(request, 5);
    }

    /**
     * Responses are posted through a Handler on the main looper, so delivery runs on the main
     * thread.
     */
    private RequestQueue(
            Cache cache,
            Network network,
            int threadPoolSize
    ) {
        this(
                cache,
                network,
                DEFAULT_NETWORK_THREAD_POOL_SIZE,
                new HandlerDelivery(new Handler(Looper.getMainLooper()))
        );
    }

    /**
     * Creates the {@code REST} request queue.
     *
     * @param cache The cache to use
     * @param network Network
     * @param threadPoolSize Thread pool size
     * @param delivery A ResponseDelivery interface for posting responses
     */
    public RequestQueue(
            Cache cache,
            Network network,
            int threadPoolSize,
            ResponseDelivery delivery
    ) {
        // No comparator is given, so both queues order requests by Request's natural ordering.
        // Dispatchers block on them while they are empty.
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.cache = cache;
        this.network = network;
        // Only sized here; the dispatchers are created in start2(). A negative size throws
        // NegativeArraySizeException.
        this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    /**
     * Stops the cache and network dispatchers from running.
     */
    private final void stop() {
        // Null until start2() first runs. These checks let stop() run on a queue that was never
        // started.
        if (this.cacheDispatcher != null) {
            this.cacheDispatcher.quit();
        }
        for (NetworkDispatcher networkDispatcher : networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }
    }

    /**
     * Listeners are called on the calling thread while the lock on finishedListeners is held.
     */
    public final void notifyFinished(Request<?> request, int i) {
        synchronized (finishedListeners) {
            for (FinishedListener listener : finishedListeners) {
                listener.onFinished();
            }
        }
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public final void start2() {
        stop();  // Make sure any currently running dispatchers are stopped.
        // Create the cache dispatcher and start it.
        this.cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
        // Also given networkQueue, the same queue the network dispatchers read from.
        this.cacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < this.networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(
                    networkQueue,
                    network,
                    cache,
                    delivery
            );
            // Stored before starting so a later stop() can quit every dispatcher that was started.
            this.networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Bypasses the cache queue; enqueueRequest uses this for requests that do not cache.
     */
    public final <T> void addToNetworkQueue(Request<T> request) {
        this.networkQueue.add(request);
    }

}
