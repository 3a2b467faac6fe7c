/*
 * Groups tile requests into batches and sends each batch as one export RPC, then delivers the
 * outcome to every listener waiting on the batch's keys. Each submit first checks pendingRequests:
 * only the first request for a key enters a batch, and later ones just wait for that result. A
 * batch is sent when the policy refuses the next request, when it reaches maxSize, or when a timer
 * started by its first request fires. Each attempt to send a batch notifies listeners, logs a
 * fetch metric to clientLogger and appends one status to results. The batch list and
 * pendingRequests are touched under the instance lock, which submit, takeRequests and the timer
 * all take.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.PairValue;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ResultList;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResponseBatch;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.network.RpcInterceptor;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcService;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.metrics2.FetchStatus;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.tilemetrics.TileMetrics;
import com.google.android.libraries.navigation.internal.threading.FutureCallbacks;
import com.google.android.libraries.navigation.internal.tilestore.TileCoords;
import com.google.android.libraries.navigation.internal.xl.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PaintNetworkTileFetcher {
   private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/te/o");
   /**
    * Holds one status per batch that sendRequest handles: a canonical failure code, or SUCCESS
    * after a parsed response.
    */
   public final ResultList<FetchStatus> results = ResultList.create();
   /**
    * Incremented once for each batch handed to sendRequest, including batches whose request cannot
    * be built.
    */
   private final AtomicInteger requestCount = new AtomicInteger(0);
   private final BatchPolicy batchPolicy;
   private final RpcService<ExportRequest, ExportResponseBatch> rpcClient;
   private final ScheduledExecutor executor;
   /**
    * Maps a request key, the type and tile coordinates, to the first request plus any duplicates
    * submitted before its outcome arrived; takeRequests removes the entry when an outcome is
    * delivered.
    */
   private final Map<PairValue<FieldSpec, TileCoords>, List<TileRequest>> pendingRequests;
   private List<TileRequest> batch;
   public final ConfigurableMetricSink clientLogger;

   public PaintNetworkTileFetcher(ScheduledExecutor executor, RpcService<ExportRequest, ExportResponseBatch> rpcClient, BatchPolicy batchPolicy, RpcInterceptor rpcInterceptor, ConfigurableMetricSink clientLogger) {
      this.pendingRequests = new HashMap();
      this.executor = executor;
      this.rpcClient = rpcClient;
      // Registers the interceptor on the client's channel at construction, so calls made over that
      // channel pass through it.
      rpcClient.getChannel().registerInterceptor(rpcInterceptor);
      this.batchPolicy = batchPolicy;
      this.clientLogger = clientLogger;
      this.batch = new ArrayList();
   }

   /**
    * Reports the first request's type for the whole batch; an empty batch fails the argument
    * check.
    */
   public static FieldSpec getBatchType(TileBatch batch) {
      List<TileRequest> requests = batch.getRequests();
      Checks.checkArgument(!requests.isEmpty(), "No tile requests found in the batch.");
      return requests.get(0).getType();
   }

   private final void addToBatch(TileRequest request) {
      this.batch.add(request);
      // No timer is needed when maxSize is 1, because submit finds the batch full right after this
      // add and sends it at once.
      if (this.batch.size() == 1 && this.batchPolicy.getLimits().maxSize > 1) {
         // The first request of a new batch starts the timer that flushes a partially filled batch.
         List<TileRequest> batch = this.batch;
         FutureCallbacks.addCallback(this.executor.schedule(() -> {
            // Here this is the fetcher, so the timer takes the same lock as submit and cannot
            // interleave with an add or a flush.
            synchronized(this) {
               if (!batch.isEmpty()) {
                  this.flushBatch(batch);
                  // If this.batch still refers to this list, the next submit sees size 1 again and
                  // starts a fresh timer.
                  batch.clear();
               }
            }
         }, this.batchPolicy.getLimits().timeoutMillis, TimeUnit.MILLISECONDS), this.executor);
      }
   }

   /**
    * Runs before the new request is added: if the policy says it does not fit, the current batch
    * is sent and the request starts an empty one.
    */
   private final void addOrFlush(TileRequest request) {
      if (!this.batchPolicy.shouldAddToBatch(this.batch, request)) {
         this.flushBatch(this.batch);
         this.resetBatch();
      }
   }

   // Returns true only for the first request with a given key; later ones just wait for its result.
   private final boolean registerRequest(TileRequest request) {
      // A missing list and an empty list are both treated as a new key.
      List<TileRequest> requestListenerSet = this.pendingRequests.get(request.getKey());
      if (requestListenerSet != null && !requestListenerSet.isEmpty()) {
         // A duplicate only joins the listener list; it is never placed in a batch and gets the
         // first request's result.
         requestListenerSet.add(request);
         return false;
      } else {
         requestListenerSet = new ArrayList();
         requestListenerSet.add(request);
         this.pendingRequests.put(request.getKey(), requestListenerSet);
         return true;
      }
   }

   /**
    * Steps run in this order: register the key, send the current batch if the request does not
    * fit, add it, then send at once if full. For example, with maxSize 3 the third new key fills
    * the batch and it goes out immediately without waiting for the timer.
    */
   public final synchronized void submit(TileRequest request) {
      // Duplicate keys stop here, since their request is already recorded as a listener.
      if (!this.registerRequest(request)) {
      } else {
         this.addOrFlush(request);
         this.addToBatch(request);
         if (this.isBatchFull()) {
            this.flushBatch(this.batch);
            this.resetBatch();
         }

      }
   }

   /**
    * Removes and returns every request waiting on the key; the not-null check fails if the key was
    * never registered or was already taken. After removal, a new submit with that key starts a new
    * fetch.
    */
   private final synchronized List<TileRequest> takeRequests(PairValue<FieldSpec, TileCoords> key) {
      List<TileRequest> existingRequests = this.pendingRequests.get(key);
      Checks.checkNotNull(existingRequests);
      this.pendingRequests.remove(key);
      return existingRequests;
   }

   /**
    * Moves the submit onto the executor instead of running it on the caller's thread.
    */
   public final void submitOnExecutor(TileRequest request) {
      this.executor.execute(() -> {
         this.submit(request);
      });
   }

   /**
    * Each request key in the batch is taken once and every waiting request with a non-null
    * listener receives the same error status.
    */
   public final void notifyError(TileBatch batch, RpcStatus errorStatus) {
      Iterator<TileRequest> requestIterator = batch.getRequests().iterator();

      while(requestIterator.hasNext()) {
         TileRequest request = requestIterator.next();
         Iterator<TileRequest> listenerIterator = this.takeRequests(request.getKey()).iterator();

         while(listenerIterator.hasNext()) {
            TileRequest listenerRequest = listenerIterator.next();
            TileListener listener = listenerRequest.getListener();
            if (listener != null) {
               listener.onError(errorStatus);
            }
         }
      }

   }

   /**
    * Only keys of requests that appear in the parsed results are taken; every listener under such
    * a key gets the same TileResult.
    */
   public final void notifyResults(List<PairValue<TileRequest, TileResult>> results) {
      Iterator<PairValue<TileRequest, TileResult>> resultIterator = results.iterator();

      while(resultIterator.hasNext()) {
         PairValue<TileRequest, TileResult> resultPair = resultIterator.next();
         TileRequest request = resultPair.first;
         TileResult result = resultPair.second;
         Iterator<TileRequest> listenerIterator = this.takeRequests(request.getKey()).iterator();

         while(listenerIterator.hasNext()) {
            TileRequest listenerRequest = listenerIterator.next();
            TileListener listener = listenerRequest.getListener();
            if (listener != null) {
               listener.onResult(result);
            }
         }
      }

   }

   /**
    * An empty list sends nothing; otherwise the policy turns the current requests into the batch
    * to send.
    */
   private final void flushBatch(List<TileRequest> batch) {
      if (!batch.isEmpty()) {
         TileBatch tileBatch = this.batchPolicy.createBatch(ImmutableList.copyOf(batch));
         this.sendRequest(tileBatch);
      }
   }

   /**
    * Each path ends the same way, reporting the outcome to listeners, logging a metric and adding
    * one status to results. A request that cannot be built fails at once; otherwise the RPC runs
    * asynchronously with its callback on the executor.
    */
   private void sendRequest(final TileBatch batch) {
      this.requestCount.incrementAndGet();

      ExportRequest exportRequest;
      try {
         exportRequest = batch.buildRequest();
      } catch (IllegalArgumentException e) {
         // A build failure is reported as CANNOT_CREATE_REQUEST rather than a status derived from
         // the exception.
         RpcStatus status = RpcStatus.CANNOT_CREATE_REQUEST;
         this.notifyError(batch, status);
         TileMetrics.logFetch(this.clientLogger, getBatchType(batch), status.getCanonicalCode());
         this.results.add(status.getCanonicalCode());
         return;
      }

      final int taskIndex = this.requestCount.get();
      Tag taskName;
      if (batch.getRequests().isEmpty()) {
         taskName = Tag.ofString("EMPTY");
      } else {
         taskName = Tag.ofEnumWithPrefix(null, getBatchType(batch));
      }

      taskName = Tag.concat(Tag.ofString("PaintNetworkTileFetcher.sendRpc "), taskName);

      try {
         this.rpcClient.getInvoker().invoke(exportRequest, new ResponseCallback<ExportRequest, ExportResponseBatch>() {
            @Override
            public void onError(RpcRequest<ExportRequest> rpcRequest, RpcStatus error) {
               // For timeout, canceled and no-connectivity errors only the tile coordinates are
               // logged; any other error logs the whole request.
               boolean showCoords = error.equals(RpcStatus.TIMEOUT) || error.equals(RpcStatus.CANCELED) || error.equals(RpcStatus.NO_CONNECTIVITY);
               Logger2.warning.log("Received error: %s from the network. Tile coords in the sent Paint request: %s", error, showCoords ? rpcRequest.request.tiles : rpcRequest.request);
               PaintNetworkTileFetcher.this.notifyError(batch, error);
               TileMetrics.logFetch(PaintNetworkTileFetcher.this.clientLogger, PaintNetworkTileFetcher.getBatchType(batch), rpcRequest, error.getCanonicalCode());
               PaintNetworkTileFetcher.this.results.add(error.getCanonicalCode());
            }

            @Override
            public void onResponse(RpcRequest<ExportRequest> rpcRequest, ExportResponseBatch response) {
               List<PairValue<TileRequest, TileResult>> tiles = new ArrayList();

               try {
                  tiles = batch.parseResponse(response);
               } catch (IllegalArgumentException e) {
                  RpcStatus error = RpcStatus.fromThrowable(e);
                  PaintNetworkTileFetcher.this.notifyError(batch, error);
                  TileMetrics.logFetch(PaintNetworkTileFetcher.this.clientLogger, PaintNetworkTileFetcher.getBatchType(batch), rpcRequest, error.getCanonicalCode());
                  PaintNetworkTileFetcher.this.results.add(error.getCanonicalCode());
                  return;
               }

               // Listeners receive their results before the success metric and status are
               // recorded.
               PaintNetworkTileFetcher.this.notifyResults(tiles);
               TileMetrics.logFetch(PaintNetworkTileFetcher.this.clientLogger, PaintNetworkTileFetcher.getBatchType(batch), rpcRequest, FetchStatus.SUCCESS);
               PaintNetworkTileFetcher.this.results.add(FetchStatus.SUCCESS);
            }
         }, this.executor);
      } catch (IllegalArgumentException e) {
         RpcStatus status = RpcStatus.fromThrowable(e);
         this.notifyError(batch, status);
         TileMetrics.logFetch(this.clientLogger, getBatchType(batch), status.getCanonicalCode());
         this.results.add(status.getCanonicalCode());
      }

   }

   /**
    * Clearing the old list before replacing it means a timer still holding that list finds it
    * empty and sends nothing.
    */
   private final void resetBatch() {
      this.batch.clear();
      this.batch = new ArrayList();
   }

   /**
    * Exact equality is enough for a positive maxSize, because each submit adds one request and
    * checks right away, sending the batch as soon as the size reaches maxSize.
    */
   private final boolean isBatchFull() {
      return this.batchPolicy.getLimits().maxSize == this.batch.size();
   }
}
