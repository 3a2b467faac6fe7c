/*
 * Sends one request over a Cronet-style request engine and delivers the parsed reply on a future.
 * The send method runs a(ad_2, m_2) in this order: it intercepts the metadata, writes a packet
 * header plus the serialized request into bytes, and builds a POST request with headers. It then
 * attaches the cancellation and completion callbacks to the future, and only then starts the
 * request. The a_3 callback uses b_2 to check the headers and size a d holder, appends each read
 * chunk to it, and on success parses the packet header, the ClientProperties section and the
 * response message on executor v. The request id r, the protocol params j and the stopwatches p
 * and q are shared between serialization and response parsing.
 */
package com.google.android.libraries.navigation.internal.ko;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.ab_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.br;
import com.google.android.libraries.navigation.internal.clientproto.s_2;
import com.google.android.libraries.navigation.internal.placeevents.u_2;
import com.google.android.libraries.navigation.internal.message.cd_2;
import com.google.android.libraries.navigation.internal.message.cn_2;
import com.google.android.libraries.navigation.internal.navconfig2.ag_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.location3.ae_2;
import com.google.android.libraries.navigation.internal.network2.aj_2;
import com.google.android.libraries.navigation.internal.network2.ak_2;
import com.google.android.libraries.navigation.internal.network2.t_2;
import com.google.android.libraries.navigation.internal.rpc.m_2;
import com.google.android.libraries.navigation.internal.rpc.q_2;
import com.google.android.libraries.navigation.internal.network.bj_2;
import com.google.android.libraries.navigation.internal.netcache.ad_2;
import com.google.android.libraries.navigation.internal.netcache.z_2;
import com.google.android.libraries.navigation.internal.clearcut.aq;
import com.google.android.libraries.navigation.internal.clearcut.at;
import com.google.android.libraries.navigation.internal.metrics2.w_2;
import com.google.android.libraries.navigation.internal.zs.ac_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import oo.n_2;
import oo.o_2;

import org.chromium.net.CronetException;

import po.b0_2;

/** RPC implementation that serializes a request into protocol bytes and sends it. */
public final class a_2<S extends cd_2> implements j_2<S> {
  public static final com.google.android.libraries.navigation.internal.aai.d a =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/internal/ko/a");

  /**
   * Protocol implementation for writing out the body of a HTTP request to the GMM server.
   */
  public final class c_2 extends com.google.android.libraries.navigation.internal.kt.e {
    public c_2(ByteArrayOutputStream payload, m_2 timeline) {
      // Being an inner class lets the body writer pass the enclosing rpc's request tracker k to
      // its base along with the payload and timeline.
      super(payload, timeline, a_2.this.k);
    }
  }

  /**
   * Holds the bytes being read from the wire
   */
  public static final class d {
    /**
     * Fixed-size buffer used when Content-Length is known; exactly one of a and b is non-null,
     * chosen by the constructor.
     */
    private final ByteBuffer a;
    /**
     * Growable stream used when the length is unknown, starting at 32 KiB and growing as chunks
     * arrive.
     */
    private final ByteArrayOutputStream b;

    public d() {
      this.a = null;
      this.b = new ByteArrayOutputStream(32 * 1024);
    }

    public d(int size) {
      this.a = ByteBuffer.allocate(size);
      this.b = null;
    }

    /**
     * Consumes all remaining bytes of buffer, leaving its position at its limit. With the fixed
     * buffer, ByteBuffer.put throws BufferOverflowException if more bytes arrive than
     * Content-Length announced.
     */
    public final void a(ByteBuffer buffer) {
      if (a != null) {
        a.put(buffer);
      } else {
        Objects.requireNonNull(b, "Neither the ByteBuffer nor the ByteArrayOutputStream is non-null!");
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        b.write(bytes, 0, bytes.length);
      }
    }

    /**
     * Returns the collected bytes ready to read, with position 0 and limit equal to the bytes
     * received; it is meant to be called once, after the last chunk.
     */
    public final ByteBuffer a() {
      if (b != null) {
        // Copies the stream into an exact-size heap buffer, so 5000 received bytes give a buffer
        // with position 0 and limit 5000 after the flip.
        ByteBuffer responseBuff = ByteBuffer.allocate(b.size());
        responseBuff.put(ByteBuffer.wrap(b.toByteArray()));
        ((Buffer) responseBuff).flip();
        return responseBuff;
      }else{
        Objects.requireNonNull(a, "Neither the ByteBuffer nor the ByteArrayOutputStream" +
                        "is non-null!");
        ((Buffer) a).flip();
        return a;
      }

    }
  }

  /**
   * Response reader that asynchronously reads the response and notifies the listener upon
   * completion or failure.
   */
  public final class a_3 extends n_2.b_2 {
    /**
     * Null until onResponseStarted has validated the headers; onReadCompleted and onSucceeded both
     * rely on it being set.
     */
    public d c;
    /**
     * Future that receives either the parsed response or the first error.
     */
    public final br<S> a;
    public final b_2 b;

    public a_3(br<S> future, b_2 reader) {
      this.a = future;
      this.b = reader;
    }

    @Override
    public final void onRedirectReceived(n_2 request, o_2 info, String newLocationUrl)
        throws Exception {
      // Only reports the redirect, naming the request class; nothing is called on request here.
      com.google.android.libraries.navigation.internal.lg.o_2.b(
          "AsyncGmmServerProtocolRpc",
          new RuntimeException(
              "Unexpected redirect received from GMM Server for request: "
                  + a_2.this.c.getClass().getName()));
    }

    @Override
    public final void onResponseStarted(n_2 request, o_2 info) {
      // If the header check throws (non-200 status, wrong content type, bad Content-Length), the
      // future fails and no first read is issued, so no body is read.
      try {
        this.c = b.a(info);
        // One 128 KiB direct buffer is reused for every chunk of this response.
        ByteBuffer buffer  = ByteBuffer.allocateDirect(128 * 1024);
        request.c(buffer);
      } catch (Exception e) {
        a.a(e);
      }
    }

    @Override
    public final void onReadCompleted(n_2 request, o_2 info, ByteBuffer buffer)
        throws Exception {
      // Pass to the reader to grow the byte buffer. The buffer is flipped for the reader to
      // consume and then cleared when it's ready to receive data
      ((Buffer) buffer).flip();
      try{
        // An append failure fails the future, but reading still continues to the end of the body.
        c.a(buffer);
      } catch (Exception e) {
        a.a(e);
      }
      ((Buffer) buffer).clear();
      // Hands the same cleared buffer back for the next chunk.
      request.c(buffer);

    }

    /**
     * Cancellation flows from the future to the request through d, so there is nothing to complete
     * here.
     */
    @Override
    public final void onCanceled(n_2 request, o_2 info) {
    }

    @Override
    public final void onFailed(n_2 request, o_2 info, CronetException error) {
      // The failure is delivered on executor v, not on the network callback thread.
      a_2.this.v.execute(new e(this, error));
    }

    @Override
    public final void onSucceeded(n_2 request, o_2 info) {
      // Parsing runs on v. After the future gets its result, b() stores any token the engine
      // returns, and any exception from parsing fails the future instead.
      a_2.this.v.execute(
          new Runnable() {
            @Override
            public void run() {
              try {
                a.a(b.a(c));
                a_2.this.b();
              } catch (Exception e) {
                a.a(e);
              }
            }
          });
    }
  }

  /**
   * Reads and validates the response headers and body of a rpc call.
   */
  public final class b_2 {
    /**
     * Timeline stamped with k.c() when headers are read and again when the body is fully parsed.
     */
    private final m_2 a;
    private final cn_2<S> b;

    public b_2(m_2 timeline, cn_2<S> responseParser) {
      this.a = timeline;
      this.b = responseParser;
    }

    /** Reads the response headers and creates the buffer that receives the body. */
    public final d a(o_2 info) throws q_2 {
      try (com.google.android.libraries.navigation.internal.ld.e trace =
          com.google.android.libraries.navigation.internal.ld.d.a(
              "GmmServerResponseReader readResponseHeaders")) {
        a.a(k.c());
        Map<String, List<String>> headers = info.a();
        // The status code is read from the b field of the concrete b0_2 info.
        return a(((b0_2) info).b, headers);
      }
    }

    /** Returns a buffer sized for the response after checking the status and headers. */
    private final d a(int status, Map<String, List<String>> headers) throws q_2 {
      // All responses should be HTTP 200.
      if (status != HttpURLConnection.HTTP_OK) {
        // Any non-200 status is mapped to an error and stops the response before any body is read.
        throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.a(status));
      }
      // Server timing is recorded before the content type check, so it is kept even when the type
      // is rejected.
      a(headers);
      b(headers);
      d buffer;
      // The header lookup uses the exact key "Content-Length". For example, a value of "4096"
      // gives a fixed 4096-byte buffer. A missing header gives the growable stream, and a
      // non-numeric value makes parseInt throw NumberFormatException.
      if(headers.containsKey("Content-Length")){
        int contentLength = Integer.parseInt(headers.get("Content-Length").get(0));
        buffer = new d(contentLength);
      }else{
        buffer = new d();
      }
      return buffer;
    }

    /** Records the processing time returned by the server. */
    private final void a(Map<String, List<String>> headers) {
      // Parses the Server-Timing values with kt.f_2.a and uses only the "dur" parameter of the
      // "gfet4t7" entry. The value is rounded to a whole number, so "12.6" records 13, into a
      // histogram picked by request class and skipped when none exists.
      if (headers.containsKey("Server-Timing")) {
        Map<String, Map<String, String>> serverTiming =
            com.google.android.libraries.navigation.internal.kt.f_2.a(headers.get("Server-Timing"));
        if (serverTiming.containsKey("gfet4t7")) {
          Map<String, String> metricObject = serverTiming.get("gfet4t7");
          if (metricObject.containsKey("dur")) {
            w_2.i_2 histogramMetric =
                com.google.android.libraries.navigation.internal.nj.aj_2.h(a_2.this.c.getClass());
            if (histogramMetric != null) {
              ((aq) l.a(histogramMetric))
                  .a(Math.round(Double.parseDouble(metricObject.get("dur"))));
            }
          }
        }
      }
    }

    /**
     * Validates the content type of the response, ensuring it matches what the client is expecting.
     */
    private static void b(Map<String, List<String>> headers)
        throws q_2 {
      // Rejects a missing header or a first value that, after ax.c, differs from
      // "application/binary".
      if (!headers.containsKey("Content-Type")
          || !"application/binary".equals(
              ax.c(headers.get("Content-Type").get(0)))) {
        throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.e);
      }
    }

    /** Reads and returns the full response, or throws on error. */
    public final S a(d response) throws IOException, q_2 {
      // Expected layout: packet header, ClientProperties section, then a type id that must match
      // r, followed by the response message; any mismatch throws q_2.
      try {
        try (com.google.android.libraries.navigation.internal.ld.e trace =
            com.google.android.libraries.navigation.internal.ld.d.a(
                "GmmServerResponseReader readResponseBody ",
                r)) {
          ByteBuffer readBuffer = response.a();

          // Since a() always flips, this is 0, so the byte counts charged to p are measured from
          // the start of the body.
          int totalRead = readBuffer.position();
          // Read packet header
          if (aj_2.a(readBuffer, j) != 24) {
            // The header read must return 24; any other value rejects the response.
            throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.f);
          } else {
            com.google.android.libraries.navigation.internal.ags.z_2 clientProperties =
                a(readBuffer, totalRead);
            if (clientProperties != null) {
              // Exactly two statuses are required; the one at index 1 is this request's status,
              // and code 0 means success.
              if (clientProperties.g.size() == 2) {
                a.b = clientProperties.h;
                // Check the status of the response from server
                com.google.android.libraries.navigation.internal.afi.a_2.a_3 status =
                    clientProperties.g.get(1);
                if (status.c == 0) {
                  // Records the offset where the response message section starts.
                  j.b(readBuffer.position());
                  // Check the request type of the response
                  if (ag_2.b_2.a(aj_2.a(readBuffer)) != r) {
                    // A type id differing from r means the reply is for another request type.
                    throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.g);
                  } else {
                    // Parse the result.
                    S result = a(readBuffer);

                    // Charges q with the end offset of the parsed message, then both stopwatches
                    // are handed to j.
                    j.a(readBuffer.position(), q);

                    // Record when the response was fully read.
                    a.c(k.c());
                    j.a(p);
                    j.a(q);

                    return result;
                  }
                } else {
                  // Error Scenario there is an error status with Server Response even
                  // though it's a 200 Http response.
                  throw new q_2(
                      com.google.android.libraries.navigation.internal.kt.a_2.a(status.c, null)
                          .a("Found individual request error status in ClientProperties."));
                }
              }else {
                // Error Scenario Wrong number of status in ClientProperties (It should be 2)
                throw new q_2(
                    com.google.android.libraries.navigation.internal.ke.o_2.c.a(
                        "Wrong number of status in ClientProperties"));
              }
            } else {
              // Error Scenario ClientProperties response is NULL
              throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.g);
            }
          }
        }
      } catch (BufferUnderflowException e) {
        // A truncated body that runs out of bytes mid-parse surfaces as a q_2 error rather than
        // BufferUnderflowException.
        throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.c.b(e));
      }
    }

    /** Parses the response message from the buffer. */
    private final S a(ByteBuffer readBuffer) throws IOException {
      com.google.android.libraries.navigation.internal.ni.d scope = l.a();
      // Parses with the response parser b. The cast to S is unchecked, so a parser yielding
      // another type would fail later at the caller.
      cd_2 result = aj_2.a(readBuffer, b);
      if (result instanceof ff_2.k) {
        // Counts responses whose result is an ff_2.k in the stats scope.
        scope.a((at) l.a(com.google.android.libraries.navigation.internal.nj.g_2.m));
      }

      return (S) result;
    }

    /**
     * Reads a ClientProperties response from the server.
     */
    private final com.google.android.libraries.navigation.internal.ags.z_2 a(ByteBuffer buffer, int totalRead)
        throws q_2, IOException {
      try (com.google.android.libraries.navigation.internal.ld.e trace =
                   com.google.android.libraries.navigation.internal.ld.d.a(
                       "AsyncGmmServerProtocolRpc.readClientPropertiesResponse")) {
        // ClientProperties must come first. Bytes consumed so far are charged to p even when the
        // type is wrong, before the throw.
        if (ag_2.b_2.a(aj_2.a(buffer)) != ag_2.b_2.CLIENT_PROPERTIES_2_REQUEST) {
          j.a((buffer.position() - totalRead), p);

          // If the request type is unexpected then throw an exception
          throw new q_2(com.google.android.libraries.navigation.internal.ke.o_2.g);
        }
        // Parses the ClientProperties payload with the serializer, passing flag t from the
        // transport.
        com.google.android.libraries.navigation.internal.ags.z_2 result = h.a().a(buffer, t);

        j.a((buffer.position() - totalRead), p);
        return result;
      }
    }
  }

  /**
   * Executor for engine callbacks and the cancellation listener; parsing and result callbacks use
   * v instead.
   */
  private static final Executor b = ab_2.INSTANCE;

  private final cd_2 c;
  private final oo.c_2 d_3;
  private final com.google.android.libraries.navigation.internal.jr.j_2 e_3;
  private final ak_2 f;
  private final z_2 g;
  private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.jo.e> h;
  private final t_2 j;
  private final Executor v;
  private final String o;
  private final com.google.android.libraries.navigation.internal.pz.b_2 k;
  private final com.google.android.libraries.navigation.internal.ni.b_2 l;
  private final com.google.android.libraries.navigation.internal.ni.f_2 m;
  private final com.google.android.libraries.navigation.internal.agw.a_2<u_2> n;
  /**
   * p accumulates bytes of the ClientProperties section and q those of the response message.
   */
  private final com.google.android.libraries.navigation.internal.nq.a_2 p;
  private final com.google.android.libraries.navigation.internal.nq.a_2 q;
  /**
   * Request type id written into the request and checked against the response type.
   */
  private final ag_2.b_2 r;
  private final cn_2<S> s;
  private final boolean t;
  private final String u;
  /**
   * Name of the thread that built this rpc, written into the packet header.
   */
  private final String i;

  public a_2(
      cd_2 request,
      oo.c_2 engine,
      com.google.android.libraries.navigation.internal.jr.j_2 clientInfo,
          ak_2 clientProperties,
      z_2 interceptor,
      com.google.android.libraries.navigation.internal.kf.b_2 transport,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.jo.e> serializerFactory,
      t_2 protocolParams,
      com.google.android.libraries.navigation.internal.pz.b_2 requestTracker,
      com.google.android.libraries.navigation.internal.ni.b_2 statsRecorder,
      com.google.android.libraries.navigation.internal.ni.f_2 bodyWriter,
      com.google.android.libraries.navigation.internal.agw.a_2<u_2> optionsProvider,
      Executor executor,
      String apiName)
        {
    this.c = request;
    this.d_3 = engine;
    this.e_3 = clientInfo;
    this.f = clientProperties;
    this.g = interceptor;
    this.h = serializerFactory;
    this.j = protocolParams;
    this.v = executor;
    // apiName may be null but never empty; null means the API name header is left out.
    az.a(apiName == null || !apiName.isEmpty());
    this.o = apiName;
    // Fails construction when the executor is null, even though it has already been assigned.
    Objects.requireNonNull(executor,
        "Null executor for Threads.NETWORK_THREADPOOL)");
    this.k = requestTracker;
    this.l = statsRecorder;
    this.m = bodyWriter;
    this.n = optionsProvider;

    p = new com.google.android.libraries.navigation.internal.nq.a_2();
    q = new com.google.android.libraries.navigation.internal.nq.a_2();

    // The transport must supply both a request id and a parser; a null one fails construction with
    // the given message.
    r =
        az.a(
            transport.f, "Null RequestId. Make sure request_handler is added to the rpc definition.");
    s = (cn_2<S>) az.a(transport.g, "Null response Parser.");
    t = transport.i;
    u = transport.j;
    i = Thread.currentThread().getName();
  }
  
  private final c_2 a(ByteArrayOutputStream serialized, m_2 request) {
    return new c_2(serialized, request);
  }

  private final void b() {
    // Runs after a successful parse; a null or zero-length token from the engine is ignored.
    byte[] tokenToReceive = d_3.a();
    if(tokenToReceive != null && tokenToReceive.length > 0){
      m.a(tokenToReceive, g.a);
    }
  }

  @Override
  public final ba_2<S> a(ad_2 metadata, m_2 request) {
    try (ac_2 unused =
        com.google.android.libraries.navigation.internal.zw.c_2.a("AsyncGmmServerProtocolRpc.send")) {
      br<S> future = new br<>();
      // Intercept the metadata associated with this request before we apply it.
      ad_2 localMeta = g.a(metadata);

      // If the request has an apiToken header, override the apiToken of the next
      // request with that token.
      a(localMeta);

      // Any exception while building the request goes to the future, so callers see errors only
      // through it.
      try {
        // First, serialize the request.
        ByteArrayOutputStream serialized = a();

        // Build the cronet request.
        n_2 urlRequest =
            a(
                e_3.b(),
                a(serialized, request),
                new a_3(
                    future, new b_2(request, s)),
                localMeta,
                request);

        // Add a result callback to the future.
        a(future, urlRequest, request);

        // Start the operation -- always do this last
        urlRequest.d();
      } catch (Exception e) {
        // For all errors, deliver them on the future, rather than in terms of exception.
        future.a(e);
      }
      return future;
    }
  }

  /**
   * Serializes the request into a new byte stream.
   */
  private final ByteArrayOutputStream a() throws IOException, q_2 {
    com.google.android.libraries.navigation.internal.nq.a_2 localStopwatch =
        new com.google.android.libraries.navigation.internal.nq.a_2();
    com.google.android.libraries.navigation.internal.nq.a_2 stage =
        new com.google.android.libraries.navigation.internal.nq.a_2();
    // Encode the packet.
    stage.c = r;
    ByteArrayOutputStream serialized = new ByteArrayOutputStream();
    DataOutputStream dataStream = new DataOutputStream(serialized);
    // Writes the packet header with -1L, the client properties f, params j and the creating thread
    // name i.
    aj_2.a(dataStream, -1L, f, j, i);

      cd_2 req = c;
      // Serialization path depends on request type: s_2 uses the plain form; ags.t_2 adds u when
      // flag t is set; any other type calls b() first and passes whether c is an ags.t_2.
      if (req instanceof s_2) {
        h.a().a(
            dataStream, j, localStopwatch);
      } else if (req instanceof com.google.android.libraries.navigation.internal.ags.t_2 && t) {
        h.a().a(
            dataStream, j, localStopwatch, u);
      } else {
        h.a().b();
        h.a().a(
            dataStream, j, localStopwatch,
            c instanceof com.google.android.libraries.navigation.internal.ags.t_2);
      }
      // Writes the request message itself, tagged with id r, timing into stage.
      aj_2.a(
          c, r, dataStream, j, stage);
    // Closing flushes the data stream into serialized before it is returned.
    dataStream.close();
    return serialized;
  }

  private final n_2 a(URL url, oo.l_2 provider, n_2.b_2 callback, ad_2 metadata, m_2 request) {
    // Callbacks of the engine request run on executor b.
    oo.g_2.a_2 builder = (oo.g_2.a_2) d_3.b(url.toExternalForm(), callback, b).b();
    builder.g(bj_2.a(c.getClass(), request));
    // The upload provider also runs on b.
    builder.k_3(provider, b);
    // Write metadata (headers) for the request.
    a(builder, metadata);
    return builder.c();
  }

  private final void a(ba_2<S> future, n_2 urlRequest, m_2 request) {
    // Cancelling the future cancels the network request through d.
    com.google.android.libraries.navigation.internal.zy.c_2.a(
        future, new com.google.android.libraries.navigation.internal.ko.d(urlRequest), ab_2.INSTANCE);

    // When the future completes either way, request::a runs on v.
    future.a(
        com.google.android.libraries.navigation.internal.zy.e.a((Runnable) request::a), v);

  }

  /**
   * If the request has an apiToken header, override the apiToken of the next request with that
   * token.
   */
  private final void a(ad_2 metadata) {
    // Runs before serialization in send, so the serializer gets the metadata's apiToken first.
    com.google.android.libraries.navigation.internal.kf.c_2<String> configTokenHeader =
        metadata.a("apiToken");
    if (configTokenHeader != null) {
      h.a().b(configTokenHeader.a());
    }
  }

  /**
   * Adds metadata to the builder for the given rpc call so it can be sent to GMM Server.
   */
  private final void a(n_2.a_2 builder, ad_2 metadata) {
    try (com.google.android.libraries.navigation.internal.ld.e unused =
        com.google.android.libraries.navigation.internal.ld.d.a("AsyncGmmServerProtocolRpc writeMetadata")) {
      // Always a binary POST, matching the content type the reply is checked for.
      builder.d("POST");
      builder.a("Content-Type", "application/binary");
      // Write the bearer token to the request.
      com.google.android.libraries.navigation.internal.kf.c_2<String> oauthHeader =
          metadata.a("Authorization");
      if (oauthHeader != null) {
        // The header name comes from the metadata entry and the value is prefixed with "Bearer ".
        builder.a(
            oauthHeader.b(), "Bearer " + oauthHeader.a());
      }
      com.google.android.libraries.navigation.internal.kf.c_2<List<ae_2>> location1p = metadata.a;
      if (location1p != null) {
        // Location entries are encoded by aj_2.a into one header value.
        builder.a(location1p.b(), aj_2.a(location1p.a()));
      }
      // The API name header is added unless ax.d(o) holds.
      if (!ax.d(o)) {
        builder.a("X-Google-Maps-Mobile-API", o);
      }
      com.google.android.libraries.navigation.internal.kf.c_2<String> elapsedTime =
          metadata.a("X-Device-Elapsed-Time");
      // Device elapsed time and boot count are copied unchanged when the metadata has them.
      if (elapsedTime != null) {
        builder.a("X-Device-Elapsed-Time", elapsedTime.a());
      }
      com.google.android.libraries.navigation.internal.kf.c_2<String> bootCount =
          metadata.a("X-Device-Boot-Count");
      if (bootCount != null) {
        builder.a("X-Device-Boot-Count", bootCount.a());
      }
    }
  }

}
