/*
 * Coordinates label placement for a map frame. Callers queue source add/remove ops under `lock`
 * and write placement parameters into `pendingState` under the instance monitor, then call g().
 * g() marks a pass pending in the ListenerGate and signals the session's LabelPlacementTask. The
 * task thread waits in waitForWork, applies queued ops, then runs runLabelPlacement. That method
 * snapshots `pendingState` into `renderState`, re-collects labels when needed, configures the map
 * model, notifies placement listeners and asks the stage to place. A session starts only once a
 * frame is attached by a(renderer, mapModel) and `started` is set by f(). stopSession cancels the
 * task and waits for it before tearing the session down.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.navigation.internal.aag.kh_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public class LabelControllerImpl implements bs {
  private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/sg/br");
  /**
   * Guards only the op lists and their swap. It is kept apart from the instance monitor that
   * guards `pendingState`, so queuing an op never waits on the state setters or on the snapshot in
   * runLabelPlacement.
   */
  private final Object lock = new Object(); // For synchronizing op queuing.
  private final boolean debugEnabled;
  /**
   * Public because LabelPlacementTask reads its b() value to decide how long to delay a pass.
   */
  public final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.l_2> engineSettings;
  private final bb_2 fontCache;
  private final cx labelCache;
  private final cq labelPlacer;
  private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> enabledFlag;
  private final com.google.android.libraries.navigation.internal.wt.g_2<com.google.android.libraries.navigation.internal.rd.al_2> defaultPolicy;
  private final com.google.android.libraries.navigation.internal.rd.ah_2 config;
  private final bd_2 labelFactory;
  private final com.google.android.libraries.navigation.internal.je.e textLayout;
  private final com.google.android.libraries.navigation.internal.si.a_2 labelTheme;
  private final cc_2 spriteCache;
  private final com.google.android.libraries.navigation.internal.rd.bn_2 labelProvider;
  /**
   * Ops are taken with b(), filled with set(), and handed back with a() after reset() once applied
   * or flushed.
   */
  private final com.google.android.libraries.navigation.internal.ja.o_2<LabelOp> opPool = new LabelOpPool(10, "LabelSourceOp"); // Object pool for label source operations
  private final ArrayList<cv> labelSources = new ArrayList<>();
  private final ArrayList<es> interactiveSources = new ArrayList<>();
  private final er tileOpTracker = new er();
  private final com.google.android.libraries.navigation.internal.sa.a_2 glContext;
  private final List<com.google.android.libraries.navigation.internal.rd.ak_2> renderListeners = new ArrayList<>();
  private final List<com.google.android.libraries.navigation.internal.rd.aj_2> placementListeners = new ArrayList<>();
  private final cy labelCollector = new cy();
  private final com.google.android.libraries.navigation.internal.ni.c_2 metrics;
  private final com.google.android.libraries.navigation.internal.ja.e poolFactory;
  private final com.google.android.libraries.navigation.internal.sx.j_2 resources;
  /**
   * Double buffer with `outgoingOps`: producers append here under `lock`, and applyPendingOps
   * swaps the two lists so it can walk the batch without holding the lock.
   */
  private ArrayList<LabelOp> incomingOps = new ArrayList<>();
  private ArrayList<LabelOp> outgoingOps = new ArrayList<>();
  private final LabelState pendingState = new LabelState(); // State for the next placement cycle
  private final LabelState renderState = new LabelState(); // State for the current placement cycle
  /**
   * With `currentMapState`, keeps the last two camera values seen by onViewportChanged to detect
   * the update where the camera stops moving.
   */
  private com.google.android.libraries.navigation.internal.ro.a_2 previousMapState; // Previous map state for comparison
  private final ListenerGate listenerGate = new ListenerGate();
  private final com.google.android.libraries.navigation.internal.abh.bc_2 taskExecutor;
  private final Executor executor;
  /**
   * Read without the monitor by g(), h() and the task; set by startFrame and cleared by
   * stopSession.
   */
  private final AtomicReference<PlacementSession> renderSession = new AtomicReference<>(null);
  /**
   * Set by f() and cleared by stopSession; a session is started only while this is true and a
   * frame is attached.
   */
  private boolean started = false;
  /**
   * Set only by the first a(renderer, mapModel) call; no method in this class resets it to null,
   * so later attach calls are ignored.
   */
  private FrameContext frame;
  /**
   * Set by every applied op and by stopSession; runLabelPlacement re-collects labels from all
   * sources only while it is true.
   */
  private boolean labelsDirty;
  private final com.google.android.libraries.navigation.internal.aae.at<Object> emptyCallback = com.google.android.libraries.navigation.internal.aae.a_2.a;
  private final com.google.android.libraries.navigation.internal.wt.g_2<Boolean> labelsVisibleState = new com.google.android.libraries.navigation.internal.wt.g_2<>(Boolean.FALSE);
  /**
   * Replaced with the popups model each time labels are re-collected, and handed to
   * `tileOpTracker` when labeling begins.
   */
  private com.google.android.libraries.navigation.internal.aag.em_2<com.google.android.libraries.navigation.internal.aef.bf> currentLabels = (com.google.android.libraries.navigation.internal.aag.em_2<com.google.android.libraries.navigation.internal.aef.bf>) (com.google.android.libraries.navigation.internal.aag.em_2) kh_2.a;
  private com.google.android.libraries.navigation.internal.ro.a_2 currentMapState; // Current map state
  /**
   * Volatile because the task thread reads it in runLabelPlacement, and h() reads it outside any
   * lock.
   */
  private volatile boolean enabled = true;
  /**
   * True only while runLabelPlacement gathers labels and notifies placement listeners; reported by
   * i().
   */
  private volatile boolean runningPlacement;
  private long lastRenderTime = 0L;
  public final com.google.android.libraries.navigation.internal.lg.a_2 clock;

  public LabelControllerImpl(
      com.google.android.libraries.navigation.internal.sx.j_2 resources,
      com.google.android.libraries.navigation.internal.sa.a_2 glContext,
      cx labelCache,
      bb_2 fontCache,
      cc_2 spriteCache,
      com.google.android.libraries.navigation.internal.rd.ah_2 config,
      com.google.android.libraries.navigation.internal.ja.e poolFactory,
      com.google.android.libraries.navigation.internal.ni.c_2 metrics,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.l_2> engineSettings,
      com.google.android.libraries.navigation.internal.je.e textLayout,
      com.google.android.libraries.navigation.internal.si.a_2 labelTheme,
      com.google.android.libraries.navigation.internal.abh.bc_2 taskExecutor,
      Executor executor,
      com.google.android.libraries.navigation.internal.sn.e resourceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Boolean> enabledFlag,
      com.google.android.libraries.navigation.internal.aht.a_2<String> labelNamespace,
      com.google.android.libraries.navigation.internal.lg.a_2 clock,
      boolean hasPrioritizer,
      com.google.android.libraries.navigation.internal.tq.d layoutConfig,
      boolean darkMode,
      boolean prioritizerOverlap,
      com.google.android.libraries.navigation.internal.rd.bn_2 labelProvider,
      boolean debugEnabled) {
    this.resources = resources;
    this.glContext = glContext;
    this.labelCache = labelCache;
    this.fontCache = fontCache;
    this.spriteCache = spriteCache;
    this.config = config;
    this.poolFactory = poolFactory;
    this.metrics = metrics;
    this.engineSettings = engineSettings;
    this.textLayout = textLayout;
    this.labelTheme = labelTheme;
    this.taskExecutor = taskExecutor;
    this.executor = executor;
    this.enabledFlag = enabledFlag;
    this.clock = clock;
    this.labelFactory = new bd_2(resourceProvider, engineSettings, labelNamespace, layoutConfig);
    this.defaultPolicy = new com.google.android.libraries.navigation.internal.wt.g_2<>(com.google.android.libraries.navigation.internal.rd.al_2.a);
    this.labelProvider = labelProvider;
    // The placer is built from the engine setting's k() value read once here.
    this.labelPlacer = new cq(engineSettings.a().k());

    this.debugEnabled = debugEnabled;

    if (hasPrioritizer) {
      // The filter is stored only in `pendingState`; `renderState` receives it through copyFrom on
      // the first placement run.
      this.pendingState.placementFilter = new az(prioritizerOverlap);
    }
    // Initial roadmap style follows the dark mode flag
    com.google.android.libraries.navigation.internal.sy.aq initialRoadmapStyle =
        darkMode ? com.google.android.libraries.navigation.internal.sy.aq.ROADMAP_DARK : com.google.android.libraries.navigation.internal.sy.aq.ROADMAP;
    // Both copies start with the same style, because createLabelStage reads
    // `pendingState.roadmapStyle` before any snapshot has been taken.
    this.renderState.roadmapStyle = initialRoadmapStyle;
    this.pendingState.roadmapStyle = initialRoadmapStyle;
  }

  // Label placement parameters; one copy collects pending changes, the other is the snapshot
  // used by a placement run.
  public static final class LabelState {
    public com.google.android.libraries.navigation.internal.ro.a_2 cameraSettings; // Current map camera settings
    public int viewportId;
    public int widthPx; // Viewport width in pixels
    public int heightPx; // Viewport height in pixels
    public float density; // Viewport pixel density
    public com.google.android.libraries.navigation.internal.rm.m_2 projection; // Current map projection
    public ei_2 placementFilter; // Label placement filter (prioritizer)
    public com.google.android.libraries.navigation.internal.rd.ap_2 shapeResult; // Focused label information
    public com.google.android.libraries.navigation.internal.sk.d labelTheme = com.google.android.libraries.navigation.internal.sk.d.a;
    public com.google.android.libraries.navigation.internal.sy.aq roadmapStyle = com.google.android.libraries.navigation.internal.sy.aq.ROADMAP;
    /**
     * Set by c() and consumed by runLabelPlacement, which clears it and passes its old value to
     * the stage as the request for another frame.
     */
    public boolean dirty = false;

    /**
     * Reference fields are assigned, not cloned, so both states point at the same objects until a
     * setter replaces one in `pendingState`.
     */
    public final void copyFrom(LabelState other) {
      // Copies everything except the dirty flag.
      this.cameraSettings = other.cameraSettings;
      this.viewportId = other.viewportId;
      this.projection = other.projection;
      this.widthPx = other.widthPx;
      this.heightPx = other.heightPx;
      this.density = other.density;
      this.labelTheme = other.labelTheme;
      this.roadmapStyle = other.roadmapStyle;
      this.placementFilter = other.placementFilter;
      this.shapeResult = other.shapeResult;
    }
  }

  /**
   * Pairs the renderer and map model passed to a(renderer, mapModel); createLabelStage and the
   * viewport code read both through `frame`.
   */
  public static final class FrameContext {
    public final fc.r_2 renderer;
    public final com.google.android.libraries.navigation.internal.rm.w_2 mapModel;

    public FrameContext(fc.r_2 renderer, com.google.android.libraries.navigation.internal.rm.w_2 mapModel) {
      this.renderer = renderer;
      this.mapModel = mapModel;
    }
  }

  // Objects belonging to one running placement session.
  public static final class PlacementSession {
    public final com.google.android.libraries.navigation.internal.rm.w_2 mapModel;
    public final da_2 stage;
    public final LabelPlacementTask task;
    /**
     * A bound reference to onViewportChanged. It is registered with renderer.c in restartIfReady
     * and removed with renderer.f in stopSession, so the same instance must be used for both
     * calls.
     */
    public final Runnable viewportCallback;

    public PlacementSession(
        com.google.android.libraries.navigation.internal.rm.w_2 mapModel, da_2 stage, LabelPlacementTask task, Runnable viewportCallback) {
      this.mapModel = mapModel;
      this.stage = stage;
      this.task = task;
      this.viewportCallback = viewportCallback;
    }
  }

  private final PlacementSession startFrame(FrameContext frame) {
    // `frame` must be stored before createLabelStage, which dereferences `this.frame` to build the
    // overlay and the placement engine.
    this.frame = frame;
    // Create a new render stage
    da_2 renderStage = createLabelStage();
    LabelPlacementTask placementTask = newPlacementTask(renderStage);

    // Seeds the pending camera, size and density from the map model, so the first pass does not
    // depend on a viewport callback having fired.
    pendingState.cameraSettings = frame.mapModel.t();
    pendingState.widthPx = frame.mapModel.p();
    pendingState.heightPx = frame.mapModel.o();
    pendingState.density = frame.mapModel.j();
    com.google.android.libraries.navigation.internal.rm.m_2 projection = frame.mapModel.b;
    if (projection != null) {
      pendingState.projection = projection.c();
    }
    // The session keeps the map model's b() result; runLabelPlacement configures that object and
    // hands it to the stage.
    PlacementSession session = new PlacementSession(frame.mapModel.b(), renderStage, placementTask, this::onViewportChanged);
    this.renderSession.set(session);
    return session;
  }

  private final LabelPlacementTask newPlacementTask(da_2 renderStage) {
    return new LabelPlacementTask(this, renderStage, taskExecutor, executor);
  }

  /**
   * Registers a latch countdown on the task's future, then cancels the task and blocks until the
   * callback fires. If the task was never submitted, addCallback runs the countdown at once, so
   * the wait returns immediately. The session is returned, or null when none exists. An interrupt
   * while waiting is rethrown as a RuntimeException.
   */
  private final PlacementSession awaitPendingRun() {
    CountDownLatch finished = new CountDownLatch(1);
    PlacementSession session = renderSession.get();
    if (session != null) {
      session.task.addCallback(finished::countDown, taskExecutor);
      session.task.cancel();
      try {
        finished.await();
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    return session;
  }

  /** Drops queued ops whose source has finished. */
  private final void flushPendingOps() {
    synchronized (lock) {
      ArrayList<LabelOp> pendingOps = new ArrayList<>();
      for (LabelOp op : incomingOps) {
        // Ops whose source reports d() are recycled to the pool; all others keep their order in
        // the rebuilt list.
        if (op.source.d()) {
          op.reset();
          opPool.a(op);
        } else {
          pendingOps.add(op);
        }
      }
      incomingOps = pendingOps;
    }
  }

  /** Restart the background task if a frame has been received. Expects monitor lock. */
  private final void restartIfReady() {
    // Both callers, f() and a(renderer, mapModel), hold the monitor. The order is: build the
    // session, register the viewport callback, submit the task with markStarted, then call g().
    // Without the final g(), the task's first wait would use a timeout of Long.MAX_VALUE clamped
    // to 2147483647 and would sleep until some later signal.
    FrameContext frame = this.frame;
    if (frame != null && started) {
      PlacementSession session = startFrame(frame);
      this.frame.renderer.c(session.viewportCallback);
      session.task.markStarted(); // Submits the label placement task so that it can run
      g();
    }
  }

  private final void notifyFrameListeners() {
    // Listeners run while the list lock is held and the list is iterated directly. A listener must
    // not add or remove render listeners from inside b(), because that would change the list
    // during iteration.
    synchronized (renderListeners) {
      for (com.google.android.libraries.navigation.internal.rd.ak_2 listener : renderListeners) {
        listener.b();
      }
    }
  }

  private final void clearLabelSources() {
    for (int i = 0, size = labelSources.size(); i < size; ++i) {
      // Each source gets b(this), the counterpart of the a(this) call made when applyPendingOps
      // added it.
      labelSources.get(i).b(this);
    }
    labelSources.clear();
    interactiveSources.clear();
  }

  private final void removeFinishedSources() {
    // Queued ops for finished sources are recycled first, so none of them can add such a source
    // back later.
    flushPendingOps();
    com.google.android.libraries.navigation.internal.aag.dq.b_2 removedSources = com.google.android.libraries.navigation.internal.aag.dq.g();
    // Finished sources are collected into an immutable list and removed after the loop, keeping
    // the indexed loop stable while the list is read.
    for (int i = 0, size = labelSources.size(); i < size; ++i) {
      cv source = labelSources.get(i);
      if (source.d()) {
        labelSources.get(i).b(this);
        removedSources.a(source);
      }
    }
    com.google.android.libraries.navigation.internal.aag.dq finished = (com.google.android.libraries.navigation.internal.aag.dq) removedSources.a();
    labelSources.removeAll(finished);
    interactiveSources.removeAll(finished);
  }

  @Override
  public final synchronized void c() {
    pendingState.dirty = true;
  }

  /**
   * Refreshes the pending size, density and viewport id from the attached map model, then decides
   * whether the camera change needs a new pass. It does nothing before a frame is attached, and
   * while disabled it leaves the camera history untouched.
   */
  public final synchronized void onViewportChanged() {
    FrameContext frame = this.frame;
    if (frame == null) return;

    com.google.android.libraries.navigation.internal.rm.w_2 mapModel = frame.mapModel;
    pendingState.widthPx = mapModel.p();
    pendingState.heightPx = mapModel.o();
    pendingState.density = mapModel.j();
    pendingState.viewportId = mapModel.a;

    if (enabled) {
      com.google.android.libraries.navigation.internal.ro.a_2 curr = mapModel.t();
      // Force a refresh when the camera stopped after having moved in the previous update.
      boolean cameraSettled = curr.equals(this.currentMapState) && !this.currentMapState.equals(this.previousMapState);
      if (engineSettings.a().p() && cameraSettled) {
        // Called only to refresh `pendingState.projection`; its result is ignored because g() runs
        // anyway.
        hasViewChanged(mapModel);
        this.pendingState.cameraSettings = curr;
        g();
      } else if (cb_2.a(curr, pendingState.cameraSettings, pendingState.heightPx, pendingState.density)) {
        hasViewChanged(mapModel);
        this.pendingState.cameraSettings = curr;
        g();
      } else if (hasViewChanged(mapModel)) {
        g();
      }
      // Shifts the history only after the decision, so the next call compares against this update.
      this.previousMapState = this.currentMapState;
      this.currentMapState = curr;
    }
  }

  @Override
  public final void f() {
    try (com.google.android.libraries.navigation.internal.ld.e trace = com.google.android.libraries.navigation.internal.ld.d.a("LabelControllerImpl.onGLContextChanged")) {
      // The current session is paused, which releases only finished sources. `started` is then set
      // again, because stopSession clears it, and a session restarts if a frame is attached.
      stopSession(true);
      synchronized (this) {
        started = true;
        restartIfReady();
      }
    }
  }

  @Override
  public final void g() {
    // Mark that a new label pass is wanted.
    listenerGate.markPending();
    PlacementSession session = renderSession.get();
    // With no session, or once the task's future is done, only the gate is marked.
    if (session == null || !session.task.isActive()) return;
    // Starts the metric that finishPlacement later ends with c(), unless stage.f() returns true.
    if (!session.stage.f()) {
      ((com.google.android.libraries.navigation.internal.nj.w_2.j_2) metrics.a(com.google.android.libraries.navigation.internal.nj.r_2.d_3)).b();
      lastRenderTime = SystemClock.elapsedRealtime();
    }
    session.task.signalChange();
  }

  @Override
  public final boolean h() {
    if (enabled) {
      synchronized (this) {
        if (frame == null || !started) return false;
        if (!com.google.android.libraries.navigation.internal.aae.az.a(renderSession.get()).stage.g()) return false;
      }
      return listenerGate.isIdle();
    }
    return true;
  }

  /** Apply any pending ops and return if there exists a source which is drawing. */
  public final boolean applyPendingOps() {
    // Fetch any enqueued ops.
    synchronized (lock) {
      // After the swap, `outgoingOps` holds the queued batch and `incomingOps` gets the previous
      // outgoing list, which is cleared here and was already emptied at the end of the last call.
      ArrayList<LabelOp> tmp = outgoingOps;
      outgoingOps = incomingOps;
      incomingOps = tmp;
      tmp.clear();
    }

    // Apply the ops
    for (int i = 0, ops = outgoingOps.size(); i < ops; ++i) {
      // Any applied op, even one that only logs, marks the labels for re-collection.
      labelsDirty = true;

      LabelOp op = outgoingOps.get(i);
      switch (op.op) {
        // Code 1 adds the source and calls a(this); a source already present is logged and left as
        // is.
        case 1:
          if (!labelSources.contains(op.source)) {
            labelSources.add(op.source);
            op.source.a(this);
          } else {
            com.google.android.libraries.navigation.internal.lg.o_2.b("LabelSource is already added: %s", op.source);
          }
          break;
        // Code 2 removes the source and calls b(this); a source not in the list is logged. Any
        // other code is only recycled.
        case 2:
          if (labelSources.remove(op.source)) {
            op.source.b(this);
          } else {
            com.google.android.libraries.navigation.internal.lg.o_2.b("Failed to remove LabelSource: %s", op.source);
          }
          break;
      }
      op.reset();
      opPool.a(op);
    }
    outgoingOps.clear();

    // Check whether any non-indoor interactive source is drawing.
    for (int i = 0, size = labelSources.size(); i < size; i++) {
      cv s = labelSources.get(i);
      if (s instanceof es && ((es) s).a() != com.google.android.libraries.navigation.internal.aeh.u_2.GMM_INDOOR) {
        if (((es) s).f()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final synchronized com.google.android.libraries.navigation.internal.sk.d b() {
    // Returns the pending theme, which may not yet have been used by a placement pass.
    return pendingState.labelTheme;
  }

  /**
   * Terminate labeling and release label sources; when pausing, only finished sources are
   * released.
   */
  private final void stopSession(boolean pause) {
    // The wait happens before taking the monitor. runLabelPlacement needs the monitor to finish
    // its snapshot, so waiting for the task while holding it could block both threads.
    PlacementSession session = awaitPendingRun();
    synchronized (this) {
      // A pause keeps sources that are still active for the next session; a full stop detaches
      // every source.
      if (pause) removeFinishedSources();
      else clearLabelSources();
      labelsDirty = true;
      if (session != null) {
        FrameContext frame = this.frame;
        if (frame != null) frame.renderer.f(session.viewportCallback);
        session.stage.b();
        labelPlacer.a();
        // Clearing the reference makes g() a gate-only call and keeps h() false until a new
        // session starts.
        renderSession.set(null);
      }
      // Cleared on both paths; only f() sets it again.
      started = false;
    }
  }

  private final void finishPlacement(da_2 stage) {
    ((com.google.android.libraries.navigation.internal.nj.w_2.j_2) metrics.a(com.google.android.libraries.navigation.internal.nj.r_2.d_3)).c();
    if (Log.isLoggable("LabelingMetrics", Log.VERBOSE)) {
      SystemClock.elapsedRealtime();
    }
    stage.d();
  }

  @Override
  public final void c(cv source) {
    synchronized (lock) {
      // The op is applied later on the task thread by applyPendingOps; g() wakes the task so that
      // happens promptly.
      incomingOps.add(opPool.b().set(source, by.b));
    }
    g();
  }

  /** Creates the label stage for the attached frame. */
  public da_2 createLabelStage() {
    // Requires `this.frame` to be non-null, because it is read here before the null check below;
    // startFrame sets it first.
    ci_2 labelOverlay = new ci_2(this.frame.renderer, textLayout, com.google.android.libraries.geo.mapcore.renderer.cl_2.LABELS,
        com.google.android.libraries.geo.mapcore.renderer.cn_2.OVERLAY_LABELS,
        com.google.android.libraries.geo.mapcore.renderer.cn_2.CALLOUT_LABEL_OVER_PLACEMARKS, engineSettings);
    FrameContext frame = this.frame;
    dm_2 placementEngine = new dm_2(
        metrics,
        frame.mapModel,
        frame.renderer,
        labelCache,
        fontCache,
        labelPlacer,
        clock,
        labelProvider,
        engineSettings.a().h(),
        debugEnabled,
        labelsVisibleState);
    FrameContext currentFrame = this.frame;
    if (currentFrame != null) {
      // Installs the new placement engine on the renderer's `f` field, replacing any engine from
      // an earlier session.
      currentFrame.renderer.f = placementEngine;
    }
    // The engine setting's u() value picks between two stage types built with identical arguments.
    // The roadmap style is read from `pendingState` at creation time.
    if (engineSettings.a().u()) {
      return new dv(resources, placementEngine, labelOverlay, spriteCache, glContext, new bp_2(96, poolFactory), new et(3000, poolFactory), labelCache, labelPlacer, engineSettings, labelTheme, emptyCallback, labelFactory, new dk_2(), defaultPolicy, pendingState.roadmapStyle);
    }
    return new dc_2(resources, placementEngine, labelOverlay, spriteCache, glContext, new bp_2(96, poolFactory), new et(3000, poolFactory), labelCache, labelPlacer, engineSettings, labelTheme, emptyCallback, labelFactory, new dk_2(), defaultPolicy, pendingState.roadmapStyle);
  }

  @Override
  public final void b(cv source) {
    synchronized (lock) {
      // Queued like the other single-source ops, with the `by.c` code; applyPendingOps acts only
      // on codes 1 and 2.
      incomingOps.add(opPool.b().set(source, by.c));
    }
    g();
  }

  @Override
  public final void b(com.google.android.libraries.navigation.internal.rd.ak_2 listener) {
    synchronized (renderListeners) {
      renderListeners.remove(listener);
    }
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.rd.ak_2 listener) {
    synchronized (renderListeners) {
      // Adding a listener twice has no effect; removal in b(listener) takes out the single entry.
      if (!renderListeners.contains(listener)) {
        renderListeners.add(listener);
      }
    }
  }

  @Override
  public final void b(com.google.android.libraries.navigation.internal.rd.aj_2 listener) {
    synchronized (placementListeners) {
      placementListeners.remove(listener);
    }
  }

  /**
   * Returns true and stores a new projection when none is stored yet, or when the live
   * projection's b() or a() value differs from the stored one. A map model without a projection
   * returns false and leaves the pending state alone.
   */
  private final synchronized boolean hasViewChanged(com.google.android.libraries.navigation.internal.rm.w_2 mapModel) {
    com.google.android.libraries.navigation.internal.rm.m_2 projection = mapModel.b;
    if (projection == null) {
      return false;
    }
    com.google.android.libraries.navigation.internal.rm.m_2 currentProjection = pendingState.projection;

    if (currentProjection == null
        || !projection.b().equals(currentProjection.b())
        || !projection.a().equals(currentProjection.a())) {
      pendingState.projection = projection.c();
      return true;
    }
    return false;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.rd.aj_2 listener) {
    synchronized (placementListeners) {
      // Duplicates are ignored; notifyLabelingBegin copies this list before calling it, so
      // listeners may add or remove themselves during the callback.
      if (!placementListeners.contains(listener)) {
        placementListeners.add(listener);
      }
    }
  }

  @Override
  public final synchronized void a(com.google.android.libraries.navigation.internal.rd.ay tileConfig) {
    // Forwarded under the monitor; no pass is requested, so the config takes effect on the next
    // pass triggered elsewhere.
    labelPlacer.a(tileConfig);
  }

  @Override
  public final void a(cv source) {
    synchronized (lock) {
      incomingOps.add(opPool.b().set(source, by.a));
    }
    g();
  }

  @Override
  public final synchronized void a(com.google.android.libraries.navigation.internal.rd.ap_2 shapeResult) {
    // Compared by reference, so an equal but distinct object still replaces the stored one and
    // requests a pass.
    if (pendingState.shapeResult != shapeResult) {
      pendingState.shapeResult = shapeResult;
      g();
    }
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.tn.a_2 dataReadyListener) {
    // A pass is requested only for a non-null listener whose g() is true and whose c() is
    // non-null.
    if (dataReadyListener == null || !dataReadyListener.g()) return;
    if (dataReadyListener.c() == null) return;

    g();
  }

  private final void notifyLabelingBegin(com.google.android.libraries.navigation.internal.rm.w_2 mapModel) {
    com.google.android.libraries.navigation.internal.aag.dq<com.google.android.libraries.navigation.internal.rd.aj_2> listeners;
    synchronized (placementListeners) {
      // The snapshot is taken under the list lock and called outside it, so a slow listener does
      // not block registration.
      listeners = com.google.android.libraries.navigation.internal.aag.dq.a(placementListeners);
    }
    for (com.google.android.libraries.navigation.internal.rd.aj_2 labelingListener : listeners) {
      labelingListener.a(mapModel, config);
    }
    try (com.google.android.libraries.navigation.internal.ld.e trace =
        com.google.android.libraries.navigation.internal.ld.d.a("LabelControllerImpl.onLabeingBegin - tile renderop tracker")) {
      // Hands over the popups model from the latest collection, which may be one collected on an
      // earlier pass when nothing changed.
      tileOpTracker.a(currentLabels);
    }
  }

  @Override
  public final void a(Runnable callback, Executor executor) {
    // The gate decides whether the callback runs now or after a finished pass; see
    // ListenerGate.addListener.
    listenerGate.addListener(callback, executor);
  }

  @Override
  public final void a(cv source, cv newSource) {
    // Both ops are queued under one lock hold, so applyPendingOps sees them in the same batch, the
    // op for `source` before the one for `newSource`. Either source may be null, and g() is called
    // even when both are.
    synchronized (lock) {
      if (source != null) {
        incomingOps.add(opPool.b().set(source, by.b));
      }
      if (newSource != null) {
        incomingOps.add(opPool.b().set(newSource, by.a));
      }
    }
    g();
  }

  public final void runLabelPlacement(da_2 stage) {
    com.google.android.libraries.navigation.internal.to.b_2.b.b();
    // Listeners waiting for a pass are moved to wait for this pass to finish.
    listenerGate.beginPass();
    boolean requestNextFrame;

    // Snapshot pending label state
    synchronized (this) {
      requestNextFrame = pendingState.dirty;
      pendingState.dirty = false;
      renderState.copyFrom(pendingState);
    }
    com.google.android.libraries.navigation.internal.rm.w_2 mapModel = com.google.android.libraries.navigation.internal.aae.az.a(renderSession.get()).mapModel;
    // While disabled, the stage's a() is called and the pass returns before any collection or
    // placement.
    if (!enabled) {
      stage.a();
      return;
    }

    try (com.google.android.libraries.navigation.internal.ld.e trace =
        com.google.android.libraries.navigation.internal.ld.d.a("LabelControllerImpl.runLabelPlacement - gatherOps")) {
      runningPlacement = true;
      // Labels are re-collected only after ops were applied or a stop happened; otherwise the
      // collector keeps its previous contents.
      if (labelsDirty) {
        labelCollector.a();

        // Collect features of interactive sources when the tile op tracker wants them.
        com.google.android.libraries.navigation.internal.aag.eo_2 popupsModel = new com.google.android.libraries.navigation.internal.aag.eo_2<>();
        for (cv source : labelSources) {
          source.a(labelCollector);
          // Interactive sources add to the popups model only when the tracker's b() is true;
          // otherwise the model is built without their contributions.
          if (tileOpTracker.b() && source instanceof es) {
            ((es) source).a(popupsModel);
          }
        }
        currentLabels = (com.google.android.libraries.navigation.internal.aag.em_2) popupsModel.a();

        labelsDirty = false;
      }
    }

    // The map model is set from the snapshot, not the live pending state, so placement matches the
    // values captured above.
    mapModel.a(com.google.android.libraries.navigation.internal.aae.az.a(renderState.cameraSettings));
    mapModel.b(renderState.widthPx, renderState.heightPx);
    mapModel.a(renderState.viewportId);

    try (com.google.android.libraries.navigation.internal.ld.e trace =
        com.google.android.libraries.navigation.internal.ld.d.a("LabelControllerImpl.runLabelPlacement - onLabelingBegin")) {
      notifyLabelingBegin(mapModel);
    }

    runningPlacement = false;

    // Place labels; the stage reports whether placement finished.
    boolean finished =
            stage.a(
                    mapModel,
                    labelCollector,
                    renderState.labelTheme,
                    renderState.roadmapStyle,
                    requestNextFrame,
                    renderState.placementFilter,
                    renderState.shapeResult);

    // Listeners and finishPlacement run only when the gate ends idle. For example, if g() is
    // called during placement, `busy` stays true, endPass returns false, and notification waits
    // for the pass that g() requested.
    if (listenerGate.endPass(finished)) {
      notifyFrameListeners();
      finishPlacement(stage);
    }

    // Called after every enabled pass, whether or not it ended idle.
    stage.e();
  }

  @Override
  public final synchronized void a(com.google.android.libraries.navigation.internal.sk.d labelTheme) {
    if (pendingState.labelTheme != labelTheme) {
      pendingState.labelTheme = labelTheme;
      g();
    }
  }

  @Override
  public final void a(boolean enabled) {
    // A change requests a pass, so the task next runs either a normal pass or the disabled path
    // that calls the stage's a().
    if (this.enabled != enabled) {
      this.enabled = enabled;
      g();
    }
  }

  @Override
  public final synchronized void a(com.google.android.libraries.navigation.internal.sy.aq roadmapStyle) {
    if (pendingState.roadmapStyle != roadmapStyle) {
      pendingState.roadmapStyle = roadmapStyle;
      g();
    }
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.rd.bm_2 boundsListener) {
    // The tracker gets the listener before g(), so the pass that follows can use it.
    tileOpTracker.a(boundsListener);
    g();
  }

  @Override
  public final synchronized void a(fc.r_2 renderer, com.google.android.libraries.navigation.internal.rm.w_2 mapModel) {
    // Only the first attach takes effect. The projection then calls g() on its changes, and
    // restartIfReady starts a session only if f() has already set `started`.
    if (frame != null) return;
    frame = new FrameContext(renderer, mapModel);
    com.google.android.libraries.navigation.internal.rm.m_2 projection = mapModel.b;
    if (projection != null) {
      projection.a(this::g);
    }
    restartIfReady();
  }

  @Override
  public final void e() {
    // A full stop that detaches every source; a new session needs f() again.
    stopSession(false);
  }

  @Override
  public final boolean i() {
    return runningPlacement;
  }

  // Label source operation.
  public static final class LabelOp {
    /**
     * After reset() the op code is 0, which applyPendingOps ignores.
     */
    public cv source;
    public int op;

    public final LabelOp reset() {
      this.source = null;
      this.op = 0;
      return this;
    }

    public final LabelOp set(cv source, int op) {
      this.source = source;
      this.op = op;
      return this;
    }
  }

  /**
   * Holds at most 10 recycled ops; c() supplies new LabelOp instances to the base pool.
   */
  public static final class LabelOpPool extends com.google.android.libraries.navigation.internal.ja.o_2 {
    private static LabelOp newOp() {
      return new LabelOp();
    }

    public LabelOpPool(int maxPoolSize, String name) {
      super(maxPoolSize, name);
    }

    @Override
    public final Object c() {
      return newOp();
    }
  }

  /**
   * Runs listeners once a label pass finishes. Listeners added while a pass is requested wait for
   * that pass.
   */
  public static final class ListenerGate {
    /**
     * Set by markPending and cleared by beginPass; while set, new listeners wait for the next pass
     * to begin.
     */
    private boolean passRequested;
    /**
     * Set by markPending; endPass keeps it true when placement did not finish, and beginPass
     * clears it.
     */
    private boolean busy;
    private boolean passRunning;
    /**
     * Listeners waiting for the running pass to finish; the other list holds listeners waiting for
     * a pass to begin.
     */
    private List<bx> listenersAwaitingFinish = new ArrayList<>();
    private List<bx> listenersAwaitingPass = new ArrayList<>();
    private final com.google.android.libraries.navigation.internal.wt.g_2<Boolean> idleObservable = new com.google.android.libraries.navigation.internal.wt.g_2<>(Boolean.FALSE);

    /** Enqueue a listener, or run it directly when no pass is requested or running. */
    public final void addListener(Runnable runnable, Executor executor) {
      // The listener runs directly only when no pass is requested or running. A requested pass
      // takes priority over a running one, so a listener added mid-pass after a new request waits
      // for the next pass. The executor is called outside the gate lock.
      boolean runDirect = false;
      synchronized (this) {
        if (passRequested || passRunning) {
          if (passRequested) {
            listenersAwaitingPass.add(new bx(runnable, executor));
          } else {
            listenersAwaitingFinish.add(new bx(runnable, executor));
          }
        } else {
          runDirect = true;
        }
      }

      if (runDirect) {
        executor.execute(runnable);
      }
    }

    public final synchronized void beginPass() {
      passRunning = true;
      busy = false;
      passRequested = false;
      idleObservable.b(Boolean.FALSE);

      // Listeners waiting for this pass now wait for it to finish
      List<bx> tmp = listenersAwaitingFinish;
      listenersAwaitingFinish = listenersAwaitingPass;
      listenersAwaitingPass = tmp;

      if (!tmp.isEmpty()) {
        com.google.android.libraries.navigation.internal.lg.o_2.b("Logic error in label pass completion; had pending listeners when starting a new pass");
        listenersAwaitingPass.clear();
      }
    }

    /** Marks a new pass as requested. */
    public final synchronized void markPending() {
      // Sets busy as well as requested, so isIdle stays false from the request until a pass ends
      // with nothing pending.
      busy = true;
      passRequested = true;
      idleObservable.b(Boolean.FALSE);
    }

    /** Notify that placement has completed. Returns true if idle. */
    public final boolean endPass(boolean finished) {
      List<bx> toRun;
      boolean isIdle;
      synchronized (this) {
        passRunning = false;
        // Example: finished=true with no markPending during the pass gives busy=false and idle.
        // finished=false, or a markPending during the pass, gives busy=true and not idle.
        busy = busy || !finished;
        idleObservable.b(isIdle());

        // If finished, run the waiting listeners; otherwise they wait for the next pass.
        if (listenersAwaitingFinish.isEmpty()) {
          toRun = null;
        } else if (finished) {
          toRun = listenersAwaitingFinish;
          listenersAwaitingFinish = new ArrayList<>();
        } else {
          listenersAwaitingPass.addAll(listenersAwaitingFinish);
          listenersAwaitingFinish.clear();
          toRun = null;
        }

        isIdle = isIdle();
      }

      if (toRun != null) {
        // Listeners run outside the gate lock, so they may add new listeners without blocking.
        for (bx runnable : toRun) {
          runnable.a();
        }
      }

      return isIdle;
    }

    public final synchronized boolean isIdle() {
      return !busy && !passRunning;
    }
  }

  public static final class LabelPlacementTask implements Callable {
    /**
     * Set only after the task is submitted; before that, addCallback runs callbacks at once.
     */
    private volatile boolean started = false;
    private volatile boolean cancelled = false;
    private volatile boolean signaled = false;
    /**
     * A single permit held around each runLabelPlacement call, so at most one pass of this task
     * runs at a time.
     */
    private final Semaphore permit = new Semaphore(1);
    private volatile com.google.android.libraries.navigation.internal.abh.br<Void> pending = null;
    private final LabelControllerImpl owner;
    private final da_2 stage;
    private final com.google.android.libraries.navigation.internal.abh.bc_2 scheduler;
    private final com.google.android.libraries.navigation.internal.abh.br<Void> future;

    public LabelPlacementTask(
        LabelControllerImpl owner, da_2 stage, com.google.android.libraries.navigation.internal.abh.bc_2 scheduler, Executor executor) {
      this.owner = owner;
      this.stage = stage;
      this.scheduler = scheduler;
      this.future = new com.google.android.libraries.navigation.internal.abh.br<>();
      com.google.android.libraries.navigation.internal.lh.z_2.a(future, executor);
    }

    @Override
    public final Object call() throws Exception {
      return runLoop();
    }

    private final Void runLoop() {
      while (true) {
        // `cancelled` is checked both before and after waiting, so a cancel that arrives during
        // the wait exits without running a pass.
        if (cancelled) return null;
        waitForWork();
        if (cancelled) return null;
        try {
          try (com.google.android.libraries.navigation.internal.ld.e trace =
                   com.google.android.libraries.navigation.internal.ld.d.a("LabelControllerImpl.runLabelPlacement")) {
            permit.acquireUninterruptibly();
            owner.runLabelPlacement(stage);
          }
        } finally {
          permit.release();
        }
      }
    }

    /** Blocks until a placement run is due or the task is cancelled. */
    private final void waitForWork() {
      // The deadline starts at Long.MAX_VALUE. On a signal with no drawing interactive source, it
      // becomes now, so the method returns at once. With such a source, the first signal sets now
      // plus the engine setting's b() value, and later signals keep that deadline. For example,
      // with b()=100 and a first signal at 1000, the deadline is 1100; a signal at 1050 keeps
      // 1100.
      long timeout = Long.MAX_VALUE;
      while (!cancelled) {
        long tick = owner.clock.a();

        if (signaled) {
          if (!owner.applyPendingOps()) {
            timeout = tick;
          } else if (timeout == Long.MAX_VALUE) {
            timeout = owner.engineSettings.a().b() + tick;
          }
          signaled = false;
        }

        // The remaining time is clamped to [0, 2147483647]. Zero ends the wait, since
        // Object.wait(0) would block with no timeout, and a negative value could not reach wait at
        // all.
        long waitMs = com.google.android.libraries.navigation.internal.abe.m_2.a(timeout - tick, 0L, 2147483647L);
        if (waitMs != 0L) {
          synchronized (this) {
            // Checked again under the monitor that signalChange and cancel use, so a signal that
            // arrives just before waiting is not lost.
            if (signaled || cancelled) continue;
            try {
              this.wait(waitMs);
            } catch (InterruptedException e) {
              // The interrupt flag is restored before the exception ends the loop.
              Thread.currentThread().interrupt();
              throw new RuntimeException(e);
            }
          }
        } else {
          return;
        }
      }
    }

    public final synchronized void signalChange() {
      // The stage is notified before the flag is set, and waiters are woken while the monitor is
      // held.
      stage.c();
      signaled = true;
      this.notifyAll();
    }

    public final synchronized void cancel() {
      stage.c();
      cancelled = true;
      this.notifyAll();
    }

    public final void markStarted() {
      // The task is submitted before `started` is set, so a callback added in between runs
      // directly rather than on the future.
      future.a(scheduler.a(this));
      started = true;
    }

    public final void addCallback(Runnable callback, Executor executor) {
      if (started) {
        future.a(callback, executor);
        return;
      }
      executor.execute(callback);
    }

    public final boolean isActive() {
      // The task counts as active until its future completes, which includes the time before
      // markStarted.
      return !future.isDone();
    }
  }
}
