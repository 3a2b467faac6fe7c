/*
 * Keeps a fixed set of render layers, applies queued entity add and remove requests to them, and
 * draws one frame per drawFrame call in fixed phases. addEntity and removeEntity only append to
 * pendingQueue, which has its own lock, so their effects show up when drawFrame next drains the
 * queue in its update phase. drawFrame then runs one-shot tasks, per-frame tasks, double-buffered
 * behaviors, viewport listeners and layer updates. After that it updates labeling and uploads
 * atlas blocks, draws the layers through drawLayers, runs end-of-frame checks and finally runs
 * viewport logging listeners. requestRedraw sets the redrawRequested flag, which drawFrame clears
 * when a frame begins, and notifies the redraw callback and the listener.
 */
package app.render;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.geo.mapcore.renderer.ci_2;
import com.google.android.libraries.geo.mapcore.renderer.cn_2;
import com.google.android.libraries.geo.mapcore.renderer.ec_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.ld.d;
import com.google.android.libraries.navigation.internal.ld.e;
import com.google.android.libraries.navigation.internal.metrics2.r_2;
import com.google.android.libraries.navigation.internal.metrics2.w_2;
import com.google.android.libraries.navigation.internal.styledline.bj_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import policy.DefaultPolicy;
import util.ThrowableUtils;

/**
 * drawFrame and requestRedraw read renderListener only while holding the instance lock, and
 * drawFrame copies pendingTasks and swaps the two behavior sets under that same lock. The
 * remaining mutable fields are read without locking.
 */
public final class EntityRenderer implements RenderCallback {
    /**
     * These four policy objects are static, so every renderer and several layers share the same
     * instances: underlay and stencil both use underlayPolicy, while polyline, building and
     * benchmark all use polylinePolicy.
     */
    public static final DefaultPolicy defaultPolicy;
    public static final ActionPolicy actionPolicy;
    public static final UnderlayPolicy underlayPolicy;
    public static final PolylinePolicy polylinePolicy;

    /**
     * When this is null, drawFrame returns right after onFrameStart and drawLayers returns at
     * once, so nothing is drawn.
     */
    public FrameState frameState;
    public EntityObserver entityObserver;
    /**
     * Run by requestRedraw on the caller's thread, after redrawRequested has been set to true.
     */
    public Runnable redrawCallback;
    public LabelingState labelingState;
    public MeshPainter meshPainter;
    public com.google.android.libraries.geo.mapcore.renderer.j_2 indoorRenderer;
    public BubbleManager bubbleManager;
    /**
     * drawFrame reads this field once into a local, so a change made during a frame takes effect
     * on the next frame.
     */
    public volatile LabelingBehavior labelingBehavior;
    public RenderListener renderListener;
    /**
     * Its d_3.f() and d_3.d() results serve as the frame's width and height, and its e array is
     * the matrix passed to glContext.r. When it is null, no frame is drawn.
     */
    public com.google.android.libraries.geo.mapcore.renderer.g_2 sceneState;
    /**
     * Entity add and remove requests wait here until drawFrame calls applyPendingEntities.
     */
    public final RequestQueue pendingQueue;
    public final HashSet entitySet = new HashSet();
    /**
     * Receives behaviors for the next frame. drawFrame swaps it with activeBehaviors, so a
     * behavior added while the current set is running lands in the fresh set and runs one frame
     * later.
     */
    public Set<Runnable> scheduledBehaviors;
    /**
     * Holds the set being run in the current frame. It is cleared after all its behaviors have
     * run, and at the next swap it becomes the empty scheduled set.
     */
    public Set<Runnable> activeBehaviors;
    /**
     * One-shot tasks. drawFrame copies and clears this list under the instance lock, then runs the
     * copy outside the lock.
     */
    public final ArrayList pendingTasks;
    /**
     * Tasks that run on every frame and are never cleared by drawFrame. The copy-on-write set lets
     * tasks add or remove entries while the set is being iterated, and adding a duplicate has no
     * effect.
     */
    public final CopyOnWriteArraySet<Runnable> frameTasks;
    public final CopyOnWriteArraySet<Runnable> viewportListeners;
    public final CopyOnWriteArraySet<Runnable> viewportLogListeners;
    /**
     * The building layer is drawn only while this is true and the layer holds at least one entity.
     */
    public boolean buildingsEnabled = true;
    /**
     * Starts true. requestRedraw sets it, and drawFrame clears it at the very beginning of each
     * frame it actually draws.
     */
    public final AtomicBoolean redrawRequested = new AtomicBoolean(true);
    /**
     * Renders the building layer in place of that layer's own draw call.
     */
    public final EntityUpdater entityUpdater;
    /**
     * Passed with the transition fraction to indoorRenderer.a during drawLayers.
     */
    public BufferSlot mapMode;
    /**
     * Sampled by valueAt with the frame time. A zero result skips the indoor renderer, and its
     * endTime and settleTime decide when redraws stop.
     */
    public final RouteInfo indoorZoom;
    /**
     * While true, requestRedraw does nothing.
     */
    public final AtomicBoolean disposed;
    public final bz glContext;
    public final com.google.android.libraries.navigation.internal.ni.c_2 metrics;
    public final com.google.android.libraries.navigation.internal.lg.a_2 clock;
    public final EntityLayer underlayLayer;
    public final EntityLayer stencilLayer;
    public final BucketedLayer baseTileLayer;
    public final EntityLayer overlayTileLayer;
    public final EntityLayer trafficLayer;
    public final BucketedLayer indoorTileLayer;
    public final EntityLayer transitLayer;
    public final EntityLayer bicyclingLayer;
    public final EntityLayer clientInjectedLayer;
    public final EntityLayer polylineLayer;
    public final EntityLayer buildingLayer;
    public final EntityLayer genericLabelLayer;
    public final BucketedLayer myMapsLayer;
    public final BucketedLayer nonPortedLayer;
    /**
     * drawFrame updates the layers in this array's order. drawLayers draws them in its own
     * sequence, which does not include the benchmark layer and handles the building layer
     * separately.
     */
    public final RenderLayer[] layers;
    public final TextureAtlas labelAtlas;
    public final TextureAtlas calloutAtlas;
    /**
     * Read once in the constructor and fixed afterwards. When it is false, areaAtlas is null.
     */
    public final boolean areaAtlasEnabled;
    /**
     * Null when areaAtlasEnabled is false. drawFrame checks for null before uploading its blocks.
     */
    public final TextureAtlas areaAtlas;

    static {
        com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/geo/mapcore/renderer/au");
        defaultPolicy = new DefaultPolicy(1);
        actionPolicy = new ActionPolicy();
        underlayPolicy = new UnderlayPolicy();
        polylinePolicy = new PolylinePolicy();
    }

    /**
     * Builds every layer and atlas inside a trace that is closed on both the normal and the
     * failing path. provider.a() is queried twice, for the atlas flag and for the area-atlas
     * switch.
     */
    public EntityRenderer(
            Context context,
            com.google.android.libraries.navigation.internal.ni.c_2 configurableMetricSink,
            com.google.android.libraries.navigation.internal.lg.a_2 clock2,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.j_2> provider,
            Resources resources) {
        // Created before the try block and assigned to the final field inside it.
        bz glContext = new bz(context);
        this.pendingQueue = new RequestQueue();
        this.scheduledBehaviors = new HashSet<>();
        this.activeBehaviors = new HashSet<>();
        this.pendingTasks = new ArrayList();
        this.frameTasks = new CopyOnWriteArraySet<>();
        this.viewportListeners = new CopyOnWriteArraySet<>();
        this.viewportLogListeners = new CopyOnWriteArraySet<>();
        this.entityUpdater = new EntityUpdater();
        this.mapMode = BufferSlot.DEFAULT;
        this.indoorZoom = new RouteInfo(false);
        this.disposed = new AtomicBoolean(false);
        // If anything below throws, the catch block closes this trace and rethrows the original
        // error, attaching any failure from close as a suppressed exception.
        e trace = d.a("EntityRenderer");
        try {
            this.glContext = glContext;
            this.metrics = configurableMetricSink;
            this.clock = clock2;
            this.underlayLayer = new EntityLayer("underlay", underlayPolicy);
            this.stencilLayer = new EntityLayer("stencil", underlayPolicy);
            // Uses a fixed count of 22 buckets, whereas the indoor and non-ported layers size
            // their buckets from the number of ci_2 and cn_2 enum constants.
            this.baseTileLayer = new BucketedLayer(22, BaseTileBucketer.INSTANCE, defaultPolicy);
            this.overlayTileLayer = new EntityLayer("overlay", defaultPolicy);
            this.trafficLayer = new EntityLayer("traffic");
            // The indoor layer gets a null policy, unlike every other bucketed layer.
            this.indoorTileLayer =
                    new BucketedLayer(ci_2.values().length, IndoorBucketer.INSTANCE, null);
            this.transitLayer = new EntityLayer("transit");
            this.bicyclingLayer = new EntityLayer("bicycling");
            this.clientInjectedLayer = new EntityLayer("clientInjected", actionPolicy);
            this.polylineLayer = new EntityLayer("polyline", polylinePolicy);
            this.buildingLayer = new EntityLayer("building", polylinePolicy);
            this.genericLabelLayer = new EntityLayer("label", actionPolicy);
            this.myMapsLayer = new BucketedLayer(22, MyMapsBucketer.INSTANCE, defaultPolicy);
            this.nonPortedLayer = new BucketedLayer(cn_2.values().length, NonPortedBucketer.INSTANCE, actionPolicy);
            // Indexed by each entity's layer index.
            this.layers =
                    new RenderLayer[] {
                            this.underlayLayer,
                            this.stencilLayer,
                            this.baseTileLayer,
                            this.overlayTileLayer,
                            this.trafficLayer,
                            this.indoorTileLayer,
                            this.transitLayer,
                            this.bicyclingLayer,
                            this.clientInjectedLayer,
                            this.polylineLayer,
                            this.buildingLayer,
                            this.genericLabelLayer,
                            this.myMapsLayer,
                            this.nonPortedLayer,
                            new EntityLayer("benchmark", polylinePolicy)
                    };

            float density = context.getResources().getDisplayMetrics().density;
            int i = 1;
            // The callout atlas doubles only when density is strictly above 2.0. For example,
            // density 3.0 gives a 2048 by 1024 callout atlas, while density 2.0 gives 1024 by 512.
            int scale = (density > 2.0f) ? 2 : 1;
            // A single flag, read once, is passed to all three atlases.
            boolean atlasFlag =
                    provider.a().o();
            // The label atlas size does not depend on density: it is always 2048 by 256.
            this.labelAtlas =
                    new TextureAtlas(
                            "label_atlas_2",
                            2048,
                            256,
                            4,
                            4,
                            atlasFlag);
            this.calloutAtlas =
                    new TextureAtlas(
                            "callout_atlas_2",
                            1024 * scale,
                            512 * scale,
                            8,
                            32,
                            atlasFlag);
            this.areaAtlasEnabled =
                    provider.a().p();
            // i starts at 1 and drops to 0 only when the area atlas is disabled, so areaAtlas is
            // built exactly when areaAtlasEnabled is true.
            if (!this.areaAtlasEnabled) {
                i = 0;
            }
            this.areaAtlas =
                    i != 0
                            ? new TextureAtlas(
                                    "area_atlas_2",
                                    2048,
                                    256,
                                    4,
                                    4,
                                    atlasFlag)
                            : null;
        } catch (Throwable error) {
            // The trace is closed before the error is rethrown, and any failure from closing is
            // attached to the original error as suppressed.
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        // On the normal path the trace closes once the fields are set.
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Only queues the request, marked as an add. The entity is attached and placed in its layer
     * when drawFrame next drains the queue, and payload reaches the observer at that point.
     */
    public final void addEntity(
            LoginBindingBase entity, bj_2<?> payload) {
        this.pendingQueue.enqueue(new EntityRequest(entity, payload, true));
    }

    /**
     * Takes requests off the queue one by one, holding the queue lock only while unlinking the
     * head. Requests enqueued on other threads during the drain are therefore handled in this same
     * call, and the loop ends when it finds the queue empty. beginUpdate and endUpdate bracket the
     * whole drain. If an add or remove throws, the error propagates, endUpdate is not called and
     * later requests stay queued.
     */
    public final void applyPendingEntities() {
        if (this.entityObserver != null) {
            this.entityObserver.beginUpdate();
        }
        while (true) {
            RequestQueue queue = this.pendingQueue;
            EntityRequest entityRequest;
            synchronized (queue) {
                entityRequest = queue.head;
                // Moves head forward. When the last node is taken, tail is also set to null so
                // that the next enqueue starts a new chain from head.
                if (entityRequest != null && (queue.head = entityRequest.next) == null) {
                    queue.tail = null;
                }
            }
            if (entityRequest != null) {
                LoginBindingBase entity = entityRequest.entity;
                int i = entityRequest.action;
                // 0 adds the entity, 1 removes it.
                if (i == 0) {
                    e trace = d.a("addEntity");
                    try {
                        // The entity is attached before it joins the layer at the index given by
                        // its layer kind.
                        entity.attach(this.glContext);
                        this.layers[entity.getLayerKind().layerIndex].add(entity);
                        // Only entities with a non-null tag are reported to the observer.
                        if (entity.getTag() != null
                                && this.entityObserver != null) {
                            this.entityObserver.onEntityAdded(entity, entityRequest.payload);
                        }
                    } catch (Throwable error) {
                        if (trace != null) {
                            try {
                                trace.close();
                            } catch (Throwable closeError) {
                                ThrowableUtils.addSuppressed(error, closeError);
                            }
                        }
                        throw error;
                    }
                    if (trace != null) {
                        trace.close();
                    }

                } else if (i == 1) {
                    e trace2 = d.a("removeEntity");
                    try {
                        // The attached flag is cleared before the entity leaves its layer.
                        entity.setAttached(false);
                        this.layers[entity.getLayerKind().layerIndex].remove(entity);
                        // Uses the same tag check as the add path, so the observer sees a removal
                        // only for entities whose additions it could have seen.
                        if (entity.getTag() != null
                                && this.entityObserver != null) {
                            this.entityObserver.onEntityRemoved(entity);
                        }
                    } catch (Throwable error) {
                        if (trace2 != null) {
                            try {
                                trace2.close();
                            } catch (Throwable closeError) {
                                ThrowableUtils.addSuppressed(error, closeError);
                            }
                        }
                        throw error;
                    }
                    if (trace2 != null) {
                        trace2.close();
                    }

                }
            } else {
                // An empty queue ends the drain. This is the only return from the loop.
                if (this.entityObserver != null) {
                    this.entityObserver.endUpdate();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Draws one frame. onFrameStart fires even when the frame is skipped because sceneState or
     * frameState is null, but onFrameEnd fires only after every phase has completed without
     * throwing. Each phase is wrapped in a trace opened by d.a and closed on both the normal and
     * the failing path.
     */
    public final void drawFrame() {
        RenderListener renderListener;
        // The listener is read once under the lock, and the same reference is used for both
        // onFrameStart and onFrameEnd.
        synchronized (this) {
            renderListener = this.renderListener;
        }
        if (renderListener != null) {
            renderListener.onFrameStart();
        }
        if (this.sceneState == null || this.frameState == null) {
            return;
        }
        // The ec_2.b calls in this method pass the phases in the order IDLE, BEGIN_FRAME, UPDATE,
        // PRE_DRAW, DRAW, POST_DRAW, END_FRAME and back to IDLE. An exception in a phase means the
        // later calls never happen.
        ec_2.b(ec_2.IDLE, ec_2.BEGIN_FRAME);
        e beginTrace = d.a("beginFrame");
        long now;
        int width;
        int height;
        try {
            // The flag is cleared first, so a requestRedraw made later in this frame, for example
            // by the indoor transition or the check after onFrameEnd, leaves it set for the next
            // frame.
            this.redrawRequested.set(false);
            // The time is taken once, so every layer update and drawLayers see the same timestamp.
            now = this.clock.a();
            width = this.sceneState.d_3.f();
            height = this.sceneState.d_3.d();
            // The viewport size passed here is the same width and height later handed to
            // glContext.r.
            this.frameState.setViewportSize(width, height);
            this.glContext.F();
        } catch (Throwable error) {
            if (beginTrace != null) {
                try {
                    beginTrace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (beginTrace != null) {
            beginTrace.close();
        }
        ec_2.b(
                ec_2.BEGIN_FRAME, ec_2.UPDATE);
        e updateTrace = d.a("update");
        try {
            e applyTrace = d.a("applyPending");
            try {
                // Entity changes are applied before any task or behavior runs, so those tasks and
                // behaviors see this frame's entities.
                applyPendingEntities();
            } catch (Throwable error) {
                if (applyTrace != null) {
                    try {
                        applyTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (applyTrace != null) {
                applyTrace.close();
            }
            dq pending = null;
            // The copy is made and the list cleared under the lock, and the tasks run after the
            // lock is released. A task that adds another pending task therefore schedules it for
            // the next frame rather than for this loop.
            synchronized (this) {
                if (!this.pendingTasks.isEmpty()) {
                    pending = dq.a(this.pendingTasks);
                    this.pendingTasks.clear();
                }
            }
            if (pending != null) {
                int size = pending.size();
                for (int i = 0; i < size; i++) {
                    ((Runnable) pending.get(i)).run();
                }
            }
            // Runs every per-frame task on a snapshot, so the set can change while it is being
            // iterated.
            Iterator<Runnable> it2 = this.frameTasks.iterator();
            while (it2.hasNext()) {
                it2.next().run();
            }
            e swapTrace = d.a("swap scheduledBehaviors - activeBehaviors");
            try {
                // Swaps the two sets under the lock. The old active set becomes the new scheduled
                // set and is emptied. For example, if behaviors A and B were scheduled, they now
                // run, and anything scheduled from here on waits for the next frame.
                synchronized (this) {
                    Set<Runnable> set = this.activeBehaviors;
                    this.activeBehaviors = this.scheduledBehaviors;
                    this.scheduledBehaviors = set;
                    set.clear();
                }
            } catch (Throwable error) {
                if (swapTrace != null) {
                    try {
                        swapTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (swapTrace != null) {
                swapTrace.close();
            }
            e behaviorsTrace = d.a("runScheduledBehaviors");
            try {
                Set<Runnable> set2 = this.activeBehaviors;
                Iterator<Runnable> it3 = set2.iterator();
                while (it3.hasNext()) {
                    Runnable behavior = it3.next();
                    e behaviorTrace = d.a("runActiveBehavior");
                    try {
                        behavior.run();
                    } catch (Throwable error) {
                        if (behaviorTrace != null) {
                            try {
                                behaviorTrace.close();
                            } catch (Throwable closeError) {
                                ThrowableUtils.addSuppressed(error, closeError);
                            }
                        }
                        throw error;
                    }
                    if (behaviorTrace != null) {
                        behaviorTrace.close();
                    }
                }
                // Reached only when no behavior threw. After a failure, the active set keeps its
                // entries until the next swap clears it.
                set2.clear();
            } catch (Throwable error) {
                if (behaviorsTrace != null) {
                    try {
                        behaviorsTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (behaviorsTrace != null) {
                behaviorsTrace.close();
            }
            e viewportTrace = d.a("onViewportChanged");
            try {
                Iterator<Runnable> it4 = this.viewportListeners.iterator();
                while (it4.hasNext()) {
                    it4.next().run();
                }
            } catch (Throwable error) {
                if (viewportTrace != null) {
                    try {
                        viewportTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (viewportTrace != null) {
                viewportTrace.close();
            }
            e entitiesTrace = d.a("updateEntities");
            try {
                for (RenderLayer layer :
                        this.layers) {
                    // All layers, including the benchmark layer, are updated with the same frame
                    // time before any drawing starts.
                    layer.update(now);
                }
            } catch (Throwable error) {
                if (entitiesTrace != null) {
                    try {
                        entitiesTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (entitiesTrace != null) {
                entitiesTrace.close();
            }
        } catch (Throwable error) {
            if (updateTrace != null) {
                try {
                    updateTrace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (updateTrace != null) {
            updateTrace.close();
        }
        ec_2.b(ec_2.UPDATE, ec_2.PRE_DRAW);
        e preDrawTrace = d.a("preDraw");
        try {
            e labelingTrace = d.a("updateLabelingBehavior");
            try {
                // The volatile field is read once, so a concurrent change cannot split this check
                // from the update call.
                LabelingBehavior labelingBehavior = this.labelingBehavior;
                if (labelingBehavior != null
                        && this.labelingState != null
                        && this.sceneState != null) {
                    // Width and height are read again from sceneState here instead of reusing the
                    // values captured when the frame began.
                    labelingBehavior.update(
                            this.labelingState,
                            this.sceneState.d_3.f(),
                            this.sceneState.d_3.d());
                }
            } catch (Throwable error) {
                if (labelingTrace != null) {
                    try {
                        labelingTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (labelingTrace != null) {
                labelingTrace.close();
            }
            if (this.labelAtlas != null) {
                e labelAtlasTrace =
                        d.a("labelAtlas2.uploadPendingBlocks");
                try {
                    this.labelAtlas.uploadPendingBlocks();
                } catch (Throwable error) {
                    if (labelAtlasTrace != null) {
                        try {
                            labelAtlasTrace.close();
                        } catch (Throwable closeError) {
                            ThrowableUtils.addSuppressed(error, closeError);
                        }
                    }
                    throw error;
                }
                if (labelAtlasTrace != null) {
                    labelAtlasTrace.close();
                }
            }
            if (this.calloutAtlas != null) {
                e calloutAtlasTrace =
                        d.a(
                                "calloutAtlas2.uploadPendingBlocks");
                try {
                    this.calloutAtlas.uploadPendingBlocks();
                } catch (Throwable error) {
                    if (calloutAtlasTrace != null) {
                        try {
                            calloutAtlasTrace.close();
                        } catch (Throwable closeError) {
                            ThrowableUtils.addSuppressed(error, closeError);
                        }
                    }
                    throw error;
                }
                if (calloutAtlasTrace != null) {
                    calloutAtlasTrace.close();
                }
            }
            // Skipped when the area atlas was not built.
            if (this.areaAtlas != null) {
                e areaAtlasTrace =
                        d.a(
                                "areaAtlas2.uploadPendingBlocks");
                try {
                    this.areaAtlas.uploadPendingBlocks();
                } catch (Throwable error) {
                    if (areaAtlasTrace != null) {
                        try {
                            areaAtlasTrace.close();
                        } catch (Throwable closeError) {
                            ThrowableUtils.addSuppressed(error, closeError);
                        }
                    }
                    throw error;
                }
                if (areaAtlasTrace != null) {
                    areaAtlasTrace.close();
                }
            }
        } catch (Throwable error) {
            if (preDrawTrace != null) {
                try {
                    preDrawTrace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (preDrawTrace != null) {
            preDrawTrace.close();
        }
        ec_2.b(
                ec_2.PRE_DRAW, ec_2.DRAW);
        e drawTrace = d.a("draw");
        try {
            // The scene's matrix and the width and height captured when the frame began are passed
            // to glContext.r before the layers draw.
            float[] matrix = this.sceneState.e;
            az.a(this.glContext);
            this.glContext.r(matrix, width, height);
            e drawMapTrace = d.a("drawMap");
            try {
                // Receives the frame time captured at the start of this frame.
                drawLayers(now);
            } catch (Throwable error) {
                if (drawMapTrace != null) {
                    try {
                        drawMapTrace.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (drawMapTrace != null) {
                drawMapTrace.close();
            }
        } catch (Throwable error) {
            if (drawTrace != null) {
                try {
                    drawTrace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (drawTrace != null) {
            drawTrace.close();
        }
        // Nothing runs between POST_DRAW and END_FRAME, so the two calls happen back to back.
        ec_2.b(
                ec_2.DRAW, ec_2.POST_DRAW);
        ec_2.b(
                ec_2.POST_DRAW, ec_2.END_FRAME);
        e endTrace = d.a("endFrame");
        try {
            bz gl = this.glContext;
            // gl.q is passed to az.b and then reset to false, so it is false once this phase
            // completes.
            az.b(gl.q);
            gl.q = false;
            bz.K("Unknown GL error(s) in frameEnd:");
        } catch (Throwable error) {
            if (endTrace != null) {
                try {
                    endTrace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (endTrace != null) {
            endTrace.close();
        }
        ec_2.b(
                ec_2.END_FRAME, ec_2.IDLE);
        // Reached only when every earlier phase succeeded.
        if (renderListener != null) {
            renderListener.onFrameEnd();
        }
        // When glContext.r is set, another frame is requested right away.
        if (this.glContext.r) {
            requestRedraw();
        }
        e loggingTrace =
                d.a("viewportLogging");
        try {
            // Logging listeners run after onFrameEnd, on a snapshot of the set.
            Iterator<Runnable> it5 = this.viewportLogListeners.iterator();
            while (it5.hasNext()) {
                it5.next().run();
            }
        } catch (Throwable error) {
            if (loggingTrace != null) {
                try {
                    loggingTrace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (loggingTrace != null) {
            loggingTrace.close();
        }
    }

    /**
     * Unlike adding and removing, this is not queued: it marks the entity in its layer at once, on
     * the caller's thread. The observer is told without the tag check used for adds and removes.
     */
    public final void onEntityChanged(LoginBindingBase entity) {
        this.layers[entity.getLayerKind().layerIndex].markChanged(entity);
        if (this.entityObserver != null) {
            this.entityObserver.onEntityChanged();
        }
    }

    /**
     * Queues a remove request with no payload. isAdd is false, so the request's action is 1.
     */
    public final void removeEntity(LoginBindingBase entity) {
        this.pendingQueue.enqueue(new EntityRequest(entity, null, false));
    }

    /**
     * Does nothing once disposed. Otherwise the flag is set before the callback and the listener
     * run, so both see it as true.
     */
    public final void requestRedraw() {
        if (this.disposed.get()) {
            return;
        }
        this.redrawRequested.set(true);
        Runnable runnable = this.redrawCallback;
        if (runnable != null) {
            runnable.run();
        }
        RenderListener renderListener;
        synchronized (this) {
            renderListener = this.renderListener;
        }
        if (renderListener != null) {
            renderListener.onRedrawRequested();
        }
    }

    /**
     * Draws the layers in a fixed sequence: underlay, stencil, base tiles, indoor, overlay,
     * traffic, transit, bicycling, client-injected, polylines, buildings, generic labels, MyMaps,
     * non-ported entities and finally the optional mesh painter. It returns at once when
     * frameState or sceneState is null. If any step throws, the steps after it are skipped.
     */
    public final void drawLayers(long timeMs) {
        if (this.frameState == null || this.sceneState == null) {
            return;
        }
        e trace = d.a("drawUnderlays");
        try {
            this.underlayLayer.draw(this.frameState);
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
        e trace2 = d.a("drawStencils");
        try {
            this.stencilLayer.draw(this.frameState);
        } catch (Throwable error) {
            if (trace2 != null) {
                try {
                    trace2.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace2 != null) {
            trace2.close();
        }
        e trace3 = d.a("drawBaseTiles");
        try {
            this.baseTileLayer
                    .draw(this.frameState);
        } catch (Throwable error) {
            if (trace3 != null) {
                try {
                    trace3.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace3 != null) {
            trace3.close();
        }
        e trace4 = d.a("drawIndoor");
        try {
            this.indoorTileLayer
                    .draw(this.frameState);
            // A fraction of exactly 0.0 skips the indoor renderer. Any other value is passed on
            // along with mapMode.
            double fraction = this.indoorZoom.valueAt(timeMs);
            if (fraction != 0.0d
                    && this.indoorRenderer != null) {
                this.indoorRenderer.a(this.mapMode, fraction);
                // Keep redrawing until the transition has finished.
                if (!(timeMs >= this.indoorZoom.endTime && timeMs >= this.indoorZoom.settleTime)) {
                    // With endTime 1000 and settleTime 1200, a frame at 1100 still requests
                    // another frame. Requests stop at 1200, the first time both times have passed.
                    requestRedraw();
                }
            }
        } catch (Throwable error) {
            if (trace4 != null) {
                try {
                    trace4.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace4 != null) {
            trace4.close();
        }
        e trace5 =
                d.a("drawOverlayTiles");
        try {
            this.overlayTileLayer.draw(this.frameState);
        } catch (Throwable error) {
            if (trace5 != null) {
                try {
                    trace5.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace5 != null) {
            trace5.close();
        }
        e trace6 =
                d.a("drawTrafficTiles");
        try {
            this.trafficLayer.draw(this.frameState);
        } catch (Throwable error) {
            if (trace6 != null) {
                try {
                    trace6.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace6 != null) {
            trace6.close();
        }
        e trace7 = d.a("drawTransit");
        try {
            this.transitLayer
                    .draw(this.frameState);
        } catch (Throwable error) {
            if (trace7 != null) {
                try {
                    trace7.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace7 != null) {
            trace7.close();
        }
        e trace8 = d.a("drawBicycling");
        try {
            this.bicyclingLayer
                    .draw(this.frameState);
        } catch (Throwable error) {
            if (trace8 != null) {
                try {
                    trace8.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace8 != null) {
            trace8.close();
        }
        e trace9 =
                d.a("drawClientInjected");
        try {
            this.clientInjectedLayer.draw(
                    this.frameState);
        } catch (Throwable error) {
            if (trace9 != null) {
                try {
                    trace9.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace9 != null) {
            trace9.close();
        }
        e trace10 =
                d.a("drawPolylineOverlays");
        try {
            this.polylineLayer
                    .draw(this.frameState);
        } catch (Throwable error) {
            if (trace10 != null) {
                try {
                    trace10.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace10 != null) {
            trace10.close();
        }
        // The building layer is drawn specially. Its entities are updated again here with timeMs,
        // in addition to the layer update done earlier in drawFrame, and the layer is then
        // rendered through entityUpdater instead of its own draw method. The block is skipped when
        // buildings are disabled or the layer is empty.
        if (this.buildingsEnabled && !((ArrayList) this.buildingLayer.entities).isEmpty()) {
            e trace11 =
                    d.a("drawBuildings");
            try {
                ((w_2.b_2) this.metrics.a(r_2.f)).b();
                EntityLayer layer = this.buildingLayer;
                ArrayList arrayList = (ArrayList) layer.entities;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((LoginBindingBase) arrayList.get(i)).update(timeMs);
                }
                // Records the building layer's entity count under the label "updatedEntities".
                d.c(
                        "updatedEntities",
                        ((ArrayList) layer.entities).size());
                this.entityUpdater.render(this.buildingLayer, this.frameState);
                ((w_2.b_2) this.metrics.a(r_2.f)).c();
                ((w_2.b_2) this.metrics.a(r_2.f)).a();
            } catch (Throwable error) {
                if (trace11 != null) {
                    try {
                        trace11.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (trace11 != null) {
                trace11.close();
            }
        }
        e trace12 = d.a("drawGenericLabels");
        try {
            this.genericLabelLayer
                    .draw(this.frameState);
        } catch (Throwable error) {
            if (trace12 != null) {
                try {
                    trace12.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace12 != null) {
            trace12.close();
        }
        e trace13 = d.a("drawMyMaps");
        try {
            this.myMapsLayer.draw(this.frameState);
        } catch (Throwable error) {
            if (trace13 != null) {
                try {
                    trace13.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace13 != null) {
            trace13.close();
        }
        e trace14 = d.a("drawNonPortedEntities");
        try {
            this.nonPortedLayer.draw(this.frameState);
        } catch (Throwable error) {
            if (trace14 != null) {
                try {
                    trace14.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace14 != null) {
            trace14.close();
        }
        // The mesh painter is optional and draws after every layer.
        if (this.meshPainter != null) {
            e trace15 = d.a("drawMeshPainter");
            try {
                this.meshPainter.draw(this.frameState);
            } catch (Throwable error) {
                if (trace15 != null) {
                    try {
                        trace15.close();
                    } catch (Throwable closeError) {
                        ThrowableUtils.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            if (trace15 != null) {
                trace15.close();
            }
        }
    }

    /**
     * Listeners run during each frame's update phase. Adding a listener that is already present
     * has no effect.
     */
    public final void addViewportListener(Runnable runnable) {
        this.viewportListeners.add(runnable);
    }

    /**
     * A removal made while the set is being iterated takes effect from the next frame's iteration.
     */
    public final void removeViewportListener(Runnable runnable) {
        this.viewportListeners.remove(runnable);
    }

    /**
     * A singly linked first-in, first-out queue of requests. head and tail change only while the
     * queue's lock is held, either in enqueue or in applyPendingEntities' synchronized block.
     */
    public static final class RequestQueue {
        public EntityRequest head;
        public EntityRequest tail;
        public Runnable listener;

        /**
         * Appends a request at the tail. When the queue is empty, the new node also becomes head.
         * listener runs while the queue lock is still held, so a concurrent drain waits until it
         * returns.
         */
        public final synchronized void enqueue(EntityRequest entityRequest) {
            EntityRequest entityRequest2 = this.tail;
            this.tail = entityRequest;
            if (entityRequest2 == null) {
                this.head = entityRequest;
            } else {
                entityRequest2.next = entityRequest;
            }
            // Clearing next guarantees that the new tail ends the chain.
            entityRequest.next = null;
            Runnable listener = this.listener;
            if (listener != null) {
                listener.run();
            }
        }
    }

    /**
     * A single queued request: action 0 adds the entity and action 1 removes it, with next linking
     * it to the request behind it in the queue.
     */
    public static final class EntityRequest {
        public EntityRequest next = null;
        public final LoginBindingBase entity;
        public final bj_2<?> payload;
        public final int action;

        public EntityRequest(LoginBindingBase entity, bj_2<?> payload, boolean isAdd) {
            this.entity = entity;
            this.payload = payload;
            // The boolean from the caller maps to the integer codes that applyPendingEntities
            // switches on: true gives 0 and false gives 1.
            this.action = isAdd ? 0 : 1;
        }
    }

}
