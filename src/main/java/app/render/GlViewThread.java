/*
 * Runs a GL render thread and lets other threads steer it through flags guarded by this object's
 * monitor. Caller methods such as onResume, onPause, setSurface, destroySurface and onSizeChanged
 * set flags, call notifyAll, then wait until runLoop acknowledges the change. runLoop runs on the
 * GlViewThreadRunner that onResume starts. Under the lock it runs queued events, tracks pause and
 * surface state, applies priority and lazily builds the EGL context through initEgl. It then
 * leaves the lock to create the window surface, call the factory's context, size and frame
 * callbacks, and swap buffers. Until onResume has started the thread, the waiting methods return
 * at once.
 */
package app.render;

import android.os.Process;

import com.google.android.libraries.navigation.internal.aae.az;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import util.ExceptionUtils;

public final class GlViewThread {

    static {
        com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/geo/mapcore/renderer/br");
    }

    /**
     * Set true just before the factory is asked whether to draw, and false once the frame is
     * finished. Being atomic, it can be read without holding the monitor.
     */
    public final AtomicBoolean frameInProgress = new AtomicBoolean(false);

    // Queued runnable tasks executed in the GL thread
    public final ArrayList<Runnable> eventQueue = new ArrayList<>();

    // Set once the render thread has finished
    public boolean exited;

    public boolean started;           // true after onResume creates the thread
    public boolean exitRequested;     // set by requestExitAndWait()
    public boolean contextLost;       // forces the EGL context to be recreated
    public boolean paused;            // mirrors pauseRequested in GL loop
    public boolean pauseRequested;    // set by onPause(), cleared by onResume()
    /**
     * Set by setSurface and cleared by destroySurface. The loop compares it with waitingForSurface
     * to detect a surface arriving or leaving.
     */
    public boolean hasSurface;
    /**
     * Set by the render thread after it has dropped its EGL surface because hasSurface went false,
     * and cleared when a surface is back. destroySurface waits for it to become true, setSurface
     * for it to become false.
     */
    public boolean waitingForSurface;
    /**
     * Set by the render thread after each attempt to create the window surface, whatever the
     * result, which releases a setSurface caller. setSurface clears it first.
     */
    public boolean surfaceCreateFailed;
    /**
     * Blocks drawing through shouldRender. Set when the window surface cannot be made or a swap
     * fails with anything other than context loss. Cleared only when the loop enters the
     * waiting-for-surface state, so recovery needs destroySurface followed by setSurface.
     */
    public boolean surfaceError;
    /**
     * True from a successful initEgl until destroyEglContext clears it. onSizeChanged reads it to
     * decide whether waiting for a frame makes sense.
     */
    public boolean eglContextReady;
    /**
     * Set under the lock as soon as the loop decides to make a window surface, before
     * createSurface actually runs outside the lock. Cleared by releaseSurfaceIfNeeded.
     */
    public boolean eglSurfaceReady;

    /**
     * Size in pixels from onSizeChanged. Both values must be above zero for shouldRender to allow
     * a frame.
     */
    public int width;
    public int height;
    /**
     * Native window object handed to createWindowSurface. Set by setSurface and nulled by
     * destroySurface.
     */
    public Object pendingSurface;
    /**
     * Supplies the EGL provider and GLES version to initEgl, and receives the context, size and
     * per-frame callbacks from runLoop.
     */
    public final GlContextFactory factory;
    public EglApi egl;
    public EglDisplayHandle eglDisplay;
    public EglConfig eglConfig;
    public EglConfigHandle eglContext;
    public EglSurfaceHandle eglSurface;

    /**
     * Set by the render thread on the locked pass after a frame that followed a viewport change
     * was drawn. onResume and onSizeChanged clear it and then wait for it.
     */
    public boolean renderPending;

    /**
     * Acts as the render request: shouldRender needs it, and the loop clears it each time it
     * leaves the lock to draw. Several requests made before one pass therefore collapse into a
     * single frame.
     */
    public boolean sizeChanged;
    /**
     * Starts true so the first surface picks up the current width and height. onSizeChanged sets
     * it again, which makes the loop recreate the window surface and call onSurfaceChanged with
     * the new size.
     */
    public boolean needsViewportUpdate = true;

    // Thread name for the owned GL runner (used in onResume)
    public final String threadName;

    // Current and requested render thread priority
    public int priority;
    /**
     * runLoop applies it to the render thread with Process.setThreadPriority whenever it differs
     * from priority.
     */
    public int desiredPriority;

    // Owned render thread, nulled after exit
    public GlViewThreadRunner renderThread;

    /**
     * sizeChanged starts true so a first frame is drawn once a surface and a positive size are
     * present. Both priorities start at 0.
     */
    public GlViewThread(GlContextFactory factory, String threadName) {
        this.threadName = threadName;
        this.width = 0;
        this.height = 0;
        this.sizeChanged = true;
        this.factory = factory;
        this.priority = 0;
        this.desiredPriority = 0;
    }

    // Body of the render thread: waits for work under the lock, then sets up EGL and draws outside of it.
    public static void runLoop(GlViewThread owner) throws InterruptedException {
        // Both readiness flags start false, so the first renderable pass creates the context and
        // then the surface.
        owner.eglContextReady = false;
        owner.eglSurfaceReady = false;

        // These locals carry decisions made under the lock to the GL work done outside it. They
        // also carry results of that work, such as context loss or a drawn frame, back to the next
        // locked pass.
        boolean recreateContext = false;
        boolean frameDone = false;
        boolean newContext = false;
        boolean createSurface = false;
        boolean updateViewport = false;
        boolean reportFrame = false;
        int viewportWidth = 0;
        int viewportHeight = 0;
        boolean firstFrame = true;

        // Breaking out of this block on exitRequested reaches the clean teardown below. Exceptions
        // pass through the catch, which tears down and rethrows.
        exit:
        {
            try {
                while (true) {
                    Runnable event = null;
                    // Each pass takes the lock once. It then either runs one event, or does
                    // surface, callback and draw work without the lock before looping.
                    while (true) {
                        synchronized (owner) {
                            while (true) {
                                // Exit is checked before events, so events still queued when exit
                                // is requested are never run.
                                if (owner.exitRequested) {
                                    break exit;
                                }

                                // -- Event Execution --
                                if (!owner.eventQueue.isEmpty()) {
                                    // Oldest first. The break leaves the monitor so the event runs
                                    // unlocked; events run before any render decision, and also
                                    // while paused.
                                    event = owner.eventQueue.remove(0);
                                    break;
                                }

                                // Sync paused flag with pauseRequested; localPause is true only when pausing starts
                                boolean localPause = owner.paused;
                                // localPause is true only on the pass where paused turns from
                                // false to true; the notifyAll releases an onPause or onResume
                                // caller waiting on paused. Example: pauseRequested true and
                                // paused false sets paused and localPause to true, so the surface
                                // is released below. On the next pass the two match and localPause
                                // is false.
                                if (localPause != owner.pauseRequested) {
                                    localPause = owner.pauseRequested;
                                    owner.paused = owner.pauseRequested;
                                    owner.notifyAll();
                                } else {
                                    localPause = false;
                                }

                                // Thread priority updates
                                if (owner.desiredPriority != owner.priority) {
                                    owner.priority = owner.desiredPriority;
                                    // Process.setThreadPriority without a thread id affects the
                                    // calling thread, which here is the render thread.
                                    Process.setThreadPriority(owner.desiredPriority);
                                }

                                // Destroy EGL context after a lost context or when contextLost is set
                                if (recreateContext || owner.contextLost) {
                                    // The surface must be released first: releaseEglSurface needs
                                    // eglDisplay, which destroyEglContext nulls, so the reverse
                                    // order would leave the surface undestroyed. The context is
                                    // rebuilt by initEgl the next time shouldRender allows a
                                    // frame.
                                    owner.releaseSurfaceIfNeeded();
                                    owner.destroyEglContext();
                                    owner.contextLost = false;
                                    recreateContext = false;
                                }

                                // Release surface when pausing
                                if (localPause && owner.eglSurfaceReady) {
                                    // Pausing drops the window surface but keeps the EGL context.
                                    owner.releaseSurfaceIfNeeded();
                                }

                                // Waiting for surface path
                                if (!owner.hasSurface && !owner.waitingForSurface) {
                                    // The EGL surface is destroyed before waitingForSurface is
                                    // published, so by the time destroySurface returns, the EGL
                                    // surface built on that window is gone. Clearing surfaceError
                                    // here is the only way an earlier surface failure is forgiven.
                                    if (owner.eglSurfaceReady) {
                                        owner.releaseSurfaceIfNeeded();
                                    }
                                    owner.waitingForSurface = true;
                                    owner.surfaceError = false;
                                    owner.notifyAll();
                                }
                                // A surface came back; leaving the waiting state wakes a
                                // setSurface caller.
                                if (owner.hasSurface && owner.waitingForSurface) {
                                    owner.waitingForSurface = false;
                                    owner.notifyAll();
                                }

                                // Report the previously drawn frame to waiting callers
                                if (frameDone) {
                                    // frameDone was set outside the lock after a frame that
                                    // followed a viewport update. Publishing renderPending here
                                    // wakes onResume or onSizeChanged.
                                    owner.renderPending = true;
                                    owner.notifyAll();
                                    frameDone = false;
                                    reportFrame = false;
                                }
                                if (owner.shouldRender()) {
                                    if (firstFrame) {
                                        firstFrame = false;
                                    }
                                    // Lazy EGL context creation
                                    if (!owner.eglContextReady) {
                                        // The trace section is closed by hand on both paths. If
                                        // closing fails during an exception, that failure is
                                        // attached to the original as suppressed.
                                        com.google.android.libraries.navigation.internal.ld.e traceSection1 =
                                                com.google.android.libraries.navigation.internal.ld.d.a("GLViewThreadImpl.getEglContext");
                                        try {
                                            // initEgl throws on any EGL setup failure. The
                                            // exception leaves runLoop through the outer catch,
                                            // which tears down and ends the thread.
                                            owner.initEgl();
                                            owner.eglContextReady = true;
                                            owner.notifyAll();
                                        } catch (Throwable t) {
                                            if (traceSection1 != null) {
                                                try {
                                                    traceSection1.close();
                                                } catch (Throwable t2) {
                                                    ExceptionUtils.addSuppressed(t, t2);
                                                }
                                            }
                                            throw t;
                                        }
                                        if (traceSection1 != null) {
                                            traceSection1.close();
                                        }
                                        // Remembered so onContextCreated runs outside the lock,
                                        // before the first onSurfaceChanged and draw on this
                                        // context.
                                        newContext = true;
                                    }
                                    if (owner.eglContextReady && !owner.eglSurfaceReady) {
                                        // Whenever the context is ready but the surface is not, a
                                        // fresh window surface and a viewport callback are
                                        // scheduled. viewportWidth and viewportHeight keep their
                                        // last values unless needsViewportUpdate supplies new
                                        // ones.
                                        owner.eglSurfaceReady = true;
                                        createSurface = true;
                                        updateViewport = true;
                                    }
                                    if (owner.eglSurfaceReady) {
                                        // Example: onSizeChanged(1080, 1920) sets
                                        // needsViewportUpdate. This pass copies 1080 by 1920 into
                                        // the locals, schedules a new window surface and
                                        // onSurfaceChanged(1080, 1920), and marks the frame to be
                                        // reported so the caller stops waiting once it is drawn.
                                        if (owner.needsViewportUpdate) {
                                            viewportWidth = owner.width;
                                            viewportHeight = owner.height;
                                            owner.needsViewportUpdate = false;
                                            createSurface = true;
                                            updateViewport = true;
                                            reportFrame = true;
                                        }
                                        owner.notifyAll();
                                        // Clearing sizeChanged consumes the render request, so
                                        // after this frame the loop waits until a new request
                                        // arrives.
                                        owner.sizeChanged = false;
                                        break;
                                    }
                                }

                                // Nothing to do: wait for frame
                                com.google.android.libraries.navigation.internal.ld.e traceSection2 =
                                        com.google.android.libraries.navigation.internal.ld.d.a("waitForFrame");
                                try {
                                    // Woken by notifyAll from the caller methods. An
                                    // InterruptedException leaves runLoop through the outer catch.
                                    owner.wait();
                                } catch (Throwable t3) {
                                    if (traceSection2 != null) {
                                        try {
                                            traceSection2.close();
                                        } catch (Throwable t4) {
                                            ExceptionUtils.addSuppressed(t3, t4);
                                        }
                                    }
                                    throw t3;
                                }
                                if (traceSection2 != null) {
                                    traceSection2.close();
                                }
                            }
                        }

                        // Run the event outside the lock, then start over
                        if (event != null) {
                            event.run();
                            break;
                        }

                        // Surface creation
                        if (createSurface) {
                            // pendingSurface is read here without the lock. If it is null, nothing
                            // is created and createSurface stays set for a later pass.
                            Object surface = owner.pendingSurface;
                            if (surface != null) {
                                if (!owner.createSurface(surface)) {
                                    synchronized (owner) {
                                        owner.surfaceCreateFailed = true;
                                        owner.surfaceError = true;
                                        owner.notifyAll();
                                        // continue skips the callbacks and the draw. surfaceError
                                        // now keeps shouldRender false until destroySurface and
                                        // setSurface clear it through the waiting state.
                                        continue;
                                    }
                                }
                                synchronized (owner) {
                                    // Marks the attempt as finished, which also ends a setSurface
                                    // caller's wait.
                                    owner.surfaceCreateFailed = true;
                                    owner.notifyAll();
                                    createSurface = false;
                                }
                            }
                        }
                        // onContextCreated
                        if (newContext) {
                            // Runs once per new context, before the viewport and frame callbacks.
                            owner.factory.onContextCreated();
                            newContext = false;
                        }
                        // updateViewport
                        if (updateViewport) {
                            // Receives the size copied under the lock rather than the live fields,
                            // so a concurrent onSizeChanged is picked up on the next pass.
                            owner.factory.onSurfaceChanged(viewportWidth, viewportHeight);
                            updateViewport = false;
                        }
                        // onRender
                        owner.frameInProgress.set(true);
                        // If the factory declines, nothing is drawn or swapped, and reportFrame
                        // stays pending for a later drawn frame.
                        if (owner.factory.shouldDrawFrame()) {
                            owner.factory.drawFrame();
                            // 12288 is EGL_SUCCESS, 12302 is EGL_CONTEXT_LOST
                            int r = owner.swap2();
                            // Context loss defers teardown to the next locked pass through
                            // recreateContext. Any other failure stops drawing through
                            // surfaceError.
                            if (r != 12288) {
                                if (r != 12302) {
                                    synchronized (owner) {
                                        owner.surfaceError = true;
                                        owner.notifyAll();
                                    }
                                } else {
                                    // After teardown, the context is rebuilt only once
                                    // shouldRender is true again, which needs a fresh render
                                    // request because sizeChanged was cleared.
                                    recreateContext = true;
                                }
                            }
                            // Called even when the swap failed.
                            owner.factory.finishFrame();
                            if (reportFrame) {
                                frameDone = true;
                            }
                        }
                        owner.frameInProgress.set(false);
                    }
                }
            } catch (Throwable t) {
                synchronized (owner) {
                    owner.releaseSurfaceIfNeeded();
                    owner.destroyEglContext();
                }
                throw t;
            }
        }
        // Clean exit path
        synchronized (owner) {
            owner.releaseSurfaceIfNeeded();
            owner.destroyEglContext();
        }
    }

    /**
     * All five conditions must hold: not paused, a surface attached, no surface error, width and
     * height above zero, and a pending request in sizeChanged. Example: after onSizeChanged(0,
     * 600) it returns false, so the loop waits instead of drawing.
     */
    public final boolean shouldRender() {
        boolean shouldRender = false;
        synchronized (this) {
            if (!this.paused && hasSurface) {
                if (!surfaceError && this.width > 0 && this.height > 0 && sizeChanged) {
                    shouldRender = true;
                }
            }
            return shouldRender;
        }
    }

    /**
     * Builds display, config and context in that order and throws at the first step that fails, so
     * runLoop sets eglContextReady only after full success.
     */
    public final void initEgl() {
        this.egl = this.factory.getEglProvider().getEgl();
        if (this.egl != null) {
            this.eglDisplay = this.egl.getDisplay();
            this.egl.flush();
            if (this.eglDisplay != EglAdapter.noDisplay) {
                int[] version = new int[2];
                EglDisplayHandle display = this.eglDisplay;

                if (this.egl.initialize(az.a(display), version)) {
                    // Tries 8 bits per colour channel first and falls back to 5/6/5 when
                    // chooseConfig leaves its slot empty.
                    this.eglConfig = chooseConfig(8, 8, 8);
                    if (this.eglConfig == null) {
                        this.eglConfig = chooseConfig(5, 6, 5);
                    }
                    if (this.eglConfig != null) {
                        // Uses the factory's GLES version first. A null or noContext result
                        // retries with version 2; a second failure nulls eglContext and throws
                        // with the EGL error code.
                        this.eglContext = createContext(this.egl, this.eglConfig, this.factory.getGlesVersion());
                        EglConfigHandle ctx = this.eglContext;
                        if (ctx != null) {
                            this.egl.reset();
                            if (ctx == EglAdapter.noContext) {
                                this.eglContext = createContext(this.egl, az.a(this.eglConfig), 2);
                            }
                        } else {
                            this.eglContext = createContext(this.egl, az.a(this.eglConfig), 2);
                        }
                        ctx = this.eglContext;
                        if (ctx != null) {
                            this.egl.reset();
                            if (ctx != EglAdapter.noContext) {
                                // Success leaves no window surface; createSurface makes one later.
                                this.eglSurface = null;
                                return;
                            }
                        }
                        this.eglContext = null;
                        throw new AssertionError(androidx.compose.foundation.a_2.b("eglCreateContext failed, error ", this.egl.getError()));
                    }
                    throw new IllegalArgumentException("eglChooseConfig failed");
                }
                throw new RuntimeException("eglInitialize failed");
            }
            throw new RuntimeException("eglGetDisplay failed");
        }
        throw new RuntimeException("EGLContext.getEGL failed");
    }

    /**
     * Replaces any existing window surface with one on the given native window and makes it
     * current with the context. Returns false when creation throws IllegalArgumentException,
     * yields null or noSurface, or makeCurrent fails; on the last two paths getError is called and
     * its value dropped.
     */
    public final boolean createSurface(Object surface) {
        EglApi egl2 = az.a(this.egl);
        EglDisplayHandle eglDisplay = az.a(this.eglDisplay);
        EglConfig eglConfig = az.a(this.eglConfig);
        EglConfigHandle eglContext = az.a(this.eglContext);

        releaseEglSurface();

        EglSurfaceHandle eglSurface = null;
        try {
            this.eglSurface = egl2.createWindowSurface(eglDisplay, eglConfig, surface, new int[]{12344});

            eglSurface = this.eglSurface;
        } catch (IllegalArgumentException e) {
            com.google.android.libraries.navigation.internal.lg.o_2.c("Could not create window surface.", e);
            return false;
        }
        if (eglSurface != null) {
            egl2.release();
            if (eglSurface != EglAdapter.noSurface) {
                // The same surface is used for drawing and reading. On failure eglSurface keeps
                // the new handle, which a later releaseEglSurface destroys.
                if (!egl2.makeCurrent(eglDisplay, az.a(this.eglSurface), az.a(this.eglSurface),
                        eglContext)) {
                    egl2.getError();
                    return false;
                }
                return true;
            }
        }
        this.eglSurface = null;
        egl2.getError();
        return false;
    }

    /**
     * Does nothing unless egl, display and surface are all set and the surface is not noSurface.
     * Otherwise it makes nothing current, detaching the surface from the thread, before destroying
     * it and nulling eglSurface.
     */
    public final void releaseEglSurface() {
        EglApi egl = this.egl;
        EglSurfaceHandle surface;
        if (egl != null && this.eglDisplay != null && (surface = this.eglSurface) != null) {
            egl.release();
            if (surface != EglAdapter.noSurface) {
                EglApi egl2 = this.egl;
                EglDisplayHandle display = az.a(this.eglDisplay);
                this.egl.release();
                this.egl.release();
                this.egl.reset();
                egl2.makeCurrent(display, EglAdapter.noSurface, EglAdapter.noSurface, EglAdapter.noContext);
                this.egl.destroySurface(az.a(this.eglDisplay), az.a(this.eglSurface));
                this.eglSurface = null;
            }
        }
    }

    /**
     * Acts only while eglContextReady is true. With all handles present it destroys the context
     * and terminates the display; if destroyContext fails it throws and leaves the flag and
     * handles set. With any handle missing it just clears the flag.
     */
    public final void destroyEglContext() {
        if (this.eglContextReady) {
            EglApi egl = this.egl;
            if (egl != null && this.eglDisplay != null && this.eglContext != null) {
                if (egl.destroyContext(this.eglDisplay, this.eglContext)) {
                    this.eglContext = null;
                    this.egl.terminate(this.eglDisplay);
                    this.eglDisplay = null;
                    this.eglContextReady = false;
                    return;
                }
                throw new RuntimeException(androidx.compose.foundation.a_2.b("eglDestroyContext failed: ", this.egl.getError()));
            }
            this.eglContextReady = false;
        }
    }

    /**
     * Clearing the flag first makes a second call a no-op.
     */
    public final void releaseSurfaceIfNeeded() {
        if (this.eglSurfaceReady) {
            this.eglSurfaceReady = false;
            releaseEglSurface();
        }
    }

    /**
     * Returns 12288 after a successful swap and the EGL error code after a failed one. When egl,
     * display or surface is missing it returns 12302, so runLoop treats a missing handle like a
     * lost context and rebuilds.
     */
    public final int swap2() {
        EglApi eglApi = this.egl;
        if (eglApi == null || this.eglDisplay == null || this.eglSurface == null) {
            Object[] objArr = new Object[3];
            objArr[0] = eglApi == null ? "<null>" : eglApi;
            EglDisplayHandle eglDisplayHandle = this.eglDisplay;
            objArr[1] = eglDisplayHandle == null ? "<null>" : eglDisplayHandle;
            EglSurfaceHandle eglSurfaceHandle = this.eglSurface;
            objArr[2] = eglSurfaceHandle == null ? "<null>" : eglSurfaceHandle;
            com.google.android.libraries.navigation.internal.lg.o_2.b("swap() called without a valid egl / display / surface - %s %s %s", objArr);
            return 12302;
        }
        if (this.egl.swapBuffers(this.eglDisplay, this.eglSurface)) {
            return 12288;
        }
        return this.egl.getError();
    }

    // --- Public API ---

    public final synchronized void onResume() {
        // Starts the render thread only on the first call. started is only ever set to true, so
        // later calls reuse the same thread and one that has exited is not restarted.
        if (!started) {
            renderThread = new GlViewThreadRunner(this, threadName);
            started = true;
            renderThread.start();
        }
        pauseRequested = false;
        sizeChanged = true;
        renderPending = false;
        notifyAll();
        // Waits until the render thread has cleared paused, reported a frame, or exited. An
        // interrupt is set on the thread again and the wait continues.
        while (started && !exited && paused && !renderPending) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final synchronized void onPause() {
        pauseRequested = true;
        notifyAll();
        // Returns once the render thread has set paused. Any EGL surface is released in that same
        // locked pass, so it is gone by the time this returns.
        while (started && !exited && !paused) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final synchronized void setSurface(Object surfaceHandle) {
        pendingSurface = surfaceHandle;
        hasSurface = true;
        surfaceCreateFailed = false;
        notifyAll();
        // Returns once the render thread has left the waiting state or finished a surface attempt,
        // or at once if the thread is not currently waiting for a surface.
        while (started && waitingForSurface && !surfaceCreateFailed && !exited) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final synchronized void destroySurface() {
        pendingSurface = null;
        hasSurface = false;
        notifyAll();
        // Waits until the render thread has released its EGL surface and entered the waiting
        // state.
        while (started && !waitingForSurface && !exited) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final synchronized void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        needsViewportUpdate = true;
        sizeChanged = true;
        renderPending = false;
        notifyAll();
        // Waits for the frame at the new size only while one can actually be drawn. If the thread
        // is paused, lacks a ready context or surface, has a surface error, or the size is not
        // positive, it returns without waiting.
        while (started && !exited && !paused && !renderPending
                && eglContextReady && eglSurfaceReady && hasSurface && !surfaceError
                && this.width > 0 && this.height > 0) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final synchronized void requestRender() {
        // Only requests a frame; unlike the other calls it does not wait for it.
        sizeChanged = true;
        notifyAll();
    }

    public final void requestExitAndWait() {
        synchronized (this) {
            // Does nothing before the thread has started or after it has exited. The thread sees
            // exitRequested at the top of its next locked pass and tears down EGL;
            // GlViewThreadRunner then sets exited.
            if (!exited && started) {
                exitRequested = true;
                notifyAll();
                while (started && !exited) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                renderThread = null;
            }
        }
    }

    public final EglConfig chooseConfig(int redBits, int greenBits, int blueBits) {
        EglApi eglApi;
        eglApi = az.a(this.egl);
        EglDisplayHandle eglDisplay = az.a(this.eglDisplay);

        // Requests the given red, green and blue bit sizes together with fixed values for the
        // other attributes. Only the first config slot is read, so an empty slot returns null and
        // initEgl tries the next option.
        int[] configAttrs = new int[]{12324, redBits, 12323, greenBits,
                12322, blueBits, 12321, 0, 12325, 16, 12326, 8, 12352, 4, 12344};
        EglConfig[] eglConfigs = new EglConfig[1];
        int[] numConfigs = new int[1];
        eglApi.chooseConfig(eglDisplay, configAttrs, eglConfigs, numConfigs);
        return eglConfigs[0];
    }

    public final EglConfigHandle createContext(EglApi egl, EglConfig config, int contextVersion) {
        EglDisplayHandle eglDisplay = az.a(this.eglDisplay);
        // Also stores the result in eglContext, so initEgl sees it both in the field and as the
        // return value. The new context shares with noContext and carries contextVersion in its
        // attribute list.
        int[] contextAttrs = new int[]{12440, contextVersion, 12344};
        egl.reset();
        this.eglContext = egl.createContext(eglDisplay, config, EglAdapter.noContext, contextAttrs);
        return this.eglContext;
    }

}
