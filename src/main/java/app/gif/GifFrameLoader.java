/*
 * Loads the frames of an animated image one at a time and hands each one to listeners on the main
 * thread at its display time. loadNextFrame starts a request whose result lands in a DelayTarget,
 * which posts message 1 to a main-looper handler at its target time. The handler calls
 * onFrameReady, which swaps in the new current target, notifies callbacks, posts message 2 for the
 * previous target and calls loadNextFrame again. isRunning, isLoadPending, pendingTarget and
 * isCleared decide whether a finished frame is shown, held or released.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Objects;

import w1.m_2;

public final class GifFrameLoader {
    public final ArrayList callbacks;
    public final com.bumptech.glide.h_2 requestManager;
    public final y0.a_2 gifDecoder;
    public final Handler handler;
    /**
     * True from the start of a request until onFrameReady runs, which keeps at most one frame
     * request in flight.
     */
    public boolean isLoadPending;
    public boolean isRunning;
    public com.bumptech.glide.g_2<Bitmap> requestBuilder;
    public final d1.c_2 bitmapPool;
    /**
     * Holds a frame that arrived while not running; the next loadNextFrame shows it instead of
     * starting a new request.
     */
    public DelayTarget pendingTarget;
    public DelayTarget current;
    public DelayTarget next;
    public Bitmap firstFrame;
    public a1.g_2<Bitmap> frameTransformation;
    public int frameSize;
    public int frameWidth;
    public int frameHeight;
    public boolean isCleared;

    public final class FrameReadyHandler implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            DelayTarget delayTarget;
            int what = message.what;
            // 1: a frame has been loaded, 2: a target is no longer needed and can be cleared
            if (what == 1) {
                DelayTarget readyTarget = (DelayTarget) message.obj;
                GifFrameLoader.this.onFrameReady(readyTarget);
                return true;
            }
            // Any other message id returns false and is left to the handler's normal processing.
            if (what != 2) {
                return false;
            }
            delayTarget = (DelayTarget) message.obj;
            GifFrameLoader.this.requestManager.b(delayTarget);
            return false;
        }
    }

    public interface FrameCallback {
        void onFrameAvailable();
    }

    @VisibleForTesting
    public static final class DelayTarget extends t1.b_2 {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        /**
         * A null resource makes onFrameReady skip the frame swap and callbacks, but it still asks
         * for the next frame.
         */
        @Override
        public final void g(@Nullable Drawable drawable) {
            this.resource = null;
        }

        /**
         * Example: if gifDecoder.d() gives 100 at uptime 5000, targetTime is 5100. A bitmap
         * arriving at 5040 is delivered at 5100, while one arriving at 5150 is delivered straight
         * away, since both clocks are uptimeMillis.
         */
        @Override
        public final void e(@NonNull Object obj, @Nullable u1.d transition) {
            Bitmap bitmap = (Bitmap) obj;
            this.resource = bitmap;
            Message frameMessage = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(frameMessage, this.targetTime);
        }
    }

    /**
     * setFrameTransformation must run last, because it builds on the requestBuilder assigned just
     * before it.
     */
    public GifFrameLoader(com.bumptech.glide.b_2 glide, y0.a_2 gifDecoder, int width, int height, a1.g_2<Bitmap> transformation, Bitmap firstFrame) {
        d1.c_2 bitmapPool = glide.u0;
        com.bumptech.glide.h_2 requestManager = com.bumptech.glide.b_2.f(glide.w0.getBaseContext());
        com.bumptech.glide.h_2 bitmapRequestManager = com.bumptech.glide.b_2.f(glide.w0.getBaseContext());
        Objects.requireNonNull(bitmapRequestManager);
        com.bumptech.glide.g_2 bitmapRequest = new com.bumptech.glide.g_2(bitmapRequestManager.u0, bitmapRequestManager, Bitmap.class, bitmapRequestManager.v0).a(com.bumptech.glide.h_2.E0);
        c1.d strategy = c1.d.a;
        com.bumptech.glide.g_2 frameRequest = bitmapRequest.a(((s1.g_2) ((s1.g_2) new s1.g_2().d(strategy).r()).n(true)).f(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = requestManager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameReadyHandler());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = frameRequest;
        this.gifDecoder = gifDecoder;
        setFrameTransformation(transformation, firstFrame);
    }

    /**
     * Does nothing unless running with no request in flight. A held pendingTarget is consumed
     * first, without starting a new request.
     */
    public final void loadNextFrame() {
        if (this.isRunning && !this.isLoadPending) {
            DelayTarget delayTarget = this.pendingTarget;
            if (delayTarget != null) {
                this.pendingTarget = null;
                onFrameReady(delayTarget);
                return;
            }
            this.isLoadPending = true;
            int frameDelay = this.gifDecoder.d();
            long targetTime = SystemClock.uptimeMillis() + frameDelay;
            this.gifDecoder.b();
            this.next = new DelayTarget(this.handler, this.gifDecoder.e(), targetTime);
            com.bumptech.glide.g_2 builder = this.requestBuilder;
            // A random signature keeps every frame request distinct
            v1.b_2 signature = new v1.b_2(Math.random());
            builder.a((s1.g_2) new s1.g_2().l(signature)).z(this.gifDecoder).x(this.next, null, w1.e.a);
        }
    }

    /**
     * The cleared check comes first, so a target delivered after clearing is only released. The
     * previous target is released only after the callbacks have seen the new current one.
     */
    @VisibleForTesting
    public final void onFrameReady(DelayTarget delayTarget) {
        this.isLoadPending = false;
        if (this.isCleared) {
            this.handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }
        if (!this.isRunning) {
            this.pendingTarget = delayTarget;
            return;
        }
        if (delayTarget.resource != null) {
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                this.bitmapPool.d(bitmap);
                this.firstFrame = null;
            }
            DelayTarget previous = this.current;
            this.current = delayTarget;
            int size = this.callbacks.size();
            // Counting down from the end means a callback that removes itself at index i leaves
            // the indices still to visit unchanged.
            for (int i = size - 1; i >= 0; i--) {
                ((FrameCallback) this.callbacks.get(i)).onFrameAvailable();
            }
            if (previous != null) {
                this.handler.obtainMessage(2, previous).sendToTarget();
            }
        }
        // Also reached when resource is null, so a failed frame does not stop the loop while it is
        // running.
        loadNextFrame();
    }

    /**
     * A null transformation throws before anything changes. A null bitmap throws after
     * frameTransformation has already been replaced.
     */
    public final void setFrameTransformation(a1.g_2<Bitmap> transformation, Bitmap bitmap) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.frameTransformation = transformation;
        Objects.requireNonNull(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.a(new s1.g_2().o(transformation));
        this.frameSize = m_2.c(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
