/*
 * Shows a bitmap fetched from a URL in an ImageView, rewriting the URL to fit the view's measured
 * size before passing it to a WebImageLoader. A load request stores the URL, transform and
 * listener, then waits until the view is both attached and measured. onMeasure, onLayout,
 * onSizeChanged and onAttachedToWindow retry a deferred load, and a size change reissues a pending
 * or deferred one. The inner ImageLoadCallback relays loader events to the caller's listener,
 * flags the view with a loading tag, and records timing and impression metrics. Setting an image
 * directly resets the load state and tells the previous listener that its load was cleared.
 */
package com.google.android.apps.gmm.util.webimageview;

import a0.v_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aai.x_2;
import com.google.android.libraries.navigation.internal.clearcut.aq;
import com.google.android.libraries.navigation.internal.metrics2.ae_2;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.chrono.ISOChronology;

public class BaseWebImageView extends ImageView {

    private static final com.google.android.libraries.navigation.internal.aai.d LOGGER = com.google.android.libraries.navigation.internal.aai.d.a(
      "com/google/android/apps/gmm/util/webimageview/BaseWebImageView");

    /**
     * View tag key that holds Boolean true while a load is running and false once its bitmap
     * arrives; a failed load leaves it true.
     */
    public static final int LOADING_TAG_KEY = com.google.android.libraries.navigation.internal.s.c_2.e;

    /**
     * Shared listener used whenever none is given or the load state is reset, so listener calls
     * never need a null check.
     */
    private static final LoadListener NO_OP_LISTENER = new NoOpLoadListener();

    /**
     * Static, so one throttle window is shared by every instance; starting at epoch zero lets the
     * first check in the process pass.
     */
    private static Instant lastRefreshInstant =
      new Instant(0);

    private final WebImageLoader imageLoader;

    /**
     * Bound to the enclosing view and to the listener captured when the load started, so a later
     * loadImage call does not redirect events from an earlier load.
     */
    public final class ImageLoadCallback extends WebImageCallback {
        private final LoadListener listener;

        public ImageLoadCallback(LoadListener loadCallback) {
            this.listener = loadCallback;
        }

        @Override
        public final void onLoaded(Bitmap bm) {
            // The listener runs first, so the loading tag still reads true inside onBitmapLoaded;
            // the tag is cleared and timing recorded only afterwards.
            this.listener.onBitmapLoaded(BaseWebImageView.this, bm);
            BaseWebImageView.this.setTag(LOADING_TAG_KEY, Boolean.valueOf(false));
            onLoadCompleted(BaseWebImageView.this);
            onLoadFinished(BaseWebImageView.this);
        }

        @Override
        public final void onStarted() {
            this.listener.onLoadStarted(BaseWebImageView.this);
            BaseWebImageView.this.setTag(LOADING_TAG_KEY, Boolean.valueOf(true));

            // Marks when the load began; onLoadFinished measures the elapsed time from this value.
            BaseWebImageView.setLoadStartTime(BaseWebImageView.this, new Instant());
            onVisibilityLogged(BaseWebImageView.this);
        }

        @Override
        public final void onFailed() {
            this.listener.onLoadFailed(BaseWebImageView.this);
        }
    }

    /**
     * Callback of the load in flight; onSizeChanged uses it to decide whether a new size should
     * reissue the load.
     */
    private ImageLoadCallback pendingLoad;
    private BitmapLoadingOptions bitmapLoadingOptions;
    /**
     * True only when the last onMeasure gave a usable width and height; loadWhenReady waits for
     * it.
     */
    private boolean hasMeasuredSize;
    private Duration fadeDuration;
    private boolean fadeIn;
    private Drawable placeholder;
    /**
     * Set when a load was requested before the view could compute a sized URL; the layout, attach
     * and size hooks retry it.
     */
    private boolean loadDeferred;
    private String imageUrl;
    private String logPrefix;
    private Instant loadStartTime;
    private LoadListener loadListener;
    @ViewDebug.ExportedProperty
    private ImageUrl resolvedUrl;
    private UrlTransform urlFormat;

    private com.google.android.libraries.navigation.internal.js.h_2 imageConfig;
    private com.google.android.libraries.navigation.internal.kw.f_2 experimentFlags;

    private com.google.android.libraries.navigation.internal.ms.h_2 eventSink;
    private com.google.android.libraries.navigation.internal.ms.l_2 eventLogger;
    private com.google.android.libraries.navigation.internal.ni.c_2 metricsSink;

    /**
     * Kept only when hardware bitmaps are enabled, so onDraw can reissue the same load through it;
     * resetLoad leaves it in place and only cancelLoad clears it.
     */
    private ImageLoadCallback retainedLoad;

    /**
     * Defaults describe an idle view: empty URL, no fade, the unchanged FULLY_QUALIFIED format and
     * the no-op listener.
     */
    public BaseWebImageView(Context context, AttributeSet attrs, WebImageLoader imageLoader) {
        super(context, attrs);
        this.logPrefix = "";
        this.loadStartTime = new Instant(0);
        this.fadeIn = false;
        this.fadeDuration = Duration.v0;
        this.hasMeasuredSize = false;
        this.loadDeferred = false;
        this.imageUrl = "";
        this.resolvedUrl = new StaticImageUrl("");
        this.urlFormat = UrlFormat.FULLY_QUALIFIED;
        this.loadListener = NO_OP_LISTENER;
        this.bitmapLoadingOptions = new BitmapLoadingOptions();
        this.imageLoader = imageLoader;
    }

    /**
     * Receives the lifecycle of a load; onLoadCleared fires when an image is set directly,
     * replacing whatever was loading.
     */
    public interface LoadListener {
        void onLoadFailed(BaseWebImageView view);

        void onBitmapLoaded(BaseWebImageView view, Bitmap bm);

        void onLoadCleared(BaseWebImageView view);

        void onLoadStarted(BaseWebImageView view);
    }

    /**
     * Builds the URL to fetch from the source URL and the view's current size and scale type.
     */
    public interface UrlTransform {
        String transform(String url, int width, int height, ScaleType scaleType);
    }

    public enum UrlFormat implements UrlTransform {
        
      FIFE,
        FIFE_MERGE,
        FIFE_GOOD_QUALITY,
        FIFE_LOWER_QUALITY,
        FIFE_LOW_QUALITY,
        FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING,
        FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING,
        FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING,
        FIFE_REPLACEMENT,
        FIFE_SMART_CROP,
        FIFE_SMART_CROP_MERGE,
        FIFE_MONOGRAM_CIRCLE_CROP,
        FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE,
        FIFE_CIRCLE_CROP_NOT_USER_PROFILE,
        FIFE_MONOGRAM,
        FIFE_BLUR_80,
        FIFE_BLUR_AND_LIGHTEN,
        FIFE_BLUR_AND_ZOOM,
        FIFE_ROUNDED_BORDER_COLOR,
        PANORAMIO,
        PANORAMIO_LIMIT_LARGE,
        ALLEYCAT,
        ALLEYCAT_LIMIT_LARGE,
        FULLY_QUALIFIED,
        PAINT_FE_SCALE1,
        PAINT_FE_SCALE2;

        /**
         * Dispatches on ordinal(), so reordering or inserting constants changes which branch each
         * one takes. Constants without a case, such as FULLY_QUALIFIED, return the URL unchanged.
         */
        @Override
        public final String transform(String url, int originalWidth, int originalHeight, ScaleType scaleType) {
            // Looked up on every call but read only by the rounded-border branch.
            com.google.android.libraries.navigation.internal.ae.f_2 streetviewExperiment =
              com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.ae.f_2.class);
            com.google.android.libraries.navigation.internal.ae.a_2 experimentState = null;
            switch (ordinal()) {
                case 0:
                    // The third argument of forSize is -1 here and 1, 2 or 3 for the three quality
                    // levels; each NO_EXPERIMENT_LOGGING constant shares its branch with the
                    // matching quality constant.
                    return DropdownAction.apply(DropdownAction.forSize(originalWidth, originalHeight, -1, scaleType), url);
                case 1:

                    // Merge variants start from a builder parsed from the URL itself, then apply
                    // the view size through withSize.
                    com.google.android.libraries.navigation.internal.afk.m_2 builder = DropdownAction.fromUrl(url);
                    builder.a();
                    return DropdownAction.apply(DropdownAction.withSize(builder, originalWidth, originalHeight, -1, scaleType), url);
                case 2:
                case 5:
                    return DropdownAction.apply(DropdownAction.forSize(originalWidth, originalHeight, 1, scaleType), url);
                case 3:
                case 6:
                    return DropdownAction.apply(DropdownAction.forSize(originalWidth, originalHeight, 2, scaleType), url);
                case 4:
                case 7:
                    return DropdownAction.apply(DropdownAction.forSize(originalWidth, originalHeight, 3, scaleType), url);
                case 8:
                    // Replacement format fills $w and $h placeholders in the URL with the view
                    // size.
                    return BaseWebImageView.formatFifeUrl(originalWidth, originalHeight, url);
                case 9:
                    // The crop branches pass a null scale type, so the view's ScaleType has no
                    // effect on them.
                    com.google.android.libraries.navigation.internal.afk.m_2 builder2 = DropdownAction.forSize(originalWidth, originalHeight, -1, null);
                    builder2.e(true, false);
                    return DropdownAction.apply(builder2, url);
                case 10:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder3 = DropdownAction.fromUrl(url);
                    builder3.e(true, false);
                    builder3.a();
                    return DropdownAction.apply(DropdownAction.withSize(builder3, originalWidth, originalHeight, -1, null), url);
                case 11:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder4 = DropdownAction.forSize(originalWidth, originalHeight, -1, null);
                    builder4.b(true, false);
                    builder4.a(0, false);
                    builder4.d(true, false);
                    builder4.c(true, false);
                    return DropdownAction.apply(builder4, url);
                case 12:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder5 = DropdownAction.forSize(originalWidth, originalHeight, -1, null);
                    builder5.b(true, false);
                    builder5.a(0, false);
                    builder5.d(true, false);
                    builder5.c(true, false);
                    builder5.a("bw=1", false);
                    return DropdownAction.apply(builder5, url);
                case 13:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder6 = DropdownAction.forSize(originalWidth, originalHeight, -1, null);
                    builder6.b(true, false);
                    builder6.a(0, false);
                    builder6.d(true, false);
                    return DropdownAction.apply(builder6, url);
                case 14:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder7 = DropdownAction.forSize(originalWidth, originalHeight, -1, scaleType);
                    builder7.c(true, false);
                    return DropdownAction.apply(builder7, url);
                case 15:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder8 = DropdownAction.forSize(originalWidth, originalHeight, -1, scaleType);
                    builder8.a("Soften=1,80,0", false);
                    return DropdownAction.apply(builder8, url);
                case 16:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder9 = DropdownAction.forSize(originalWidth, originalHeight, -1, scaleType);
                    builder9.a("Soften=1,300,0:backlight=1,0.5:BasicTint=1,50,ffffff", false);
                    return DropdownAction.apply(builder9, url);
                case 17:
                    // Requests a quarter-size image before applying the filter; a 400x300 view
                    // asks for 100x75.
                    com.google.android.libraries.navigation.internal.afk.m_2 builder10 = DropdownAction.forSize(originalWidth / 4, originalHeight / 4, -1, scaleType);
                    builder10.a("Soften=1,300,0:crop64=1,55555555AAAAAAAA", false);
                    return DropdownAction.apply(builder10, url);
                case 18:
                    com.google.android.libraries.navigation.internal.afk.m_2 builder11 = DropdownAction.forSize(originalWidth, originalHeight, -1, scaleType);
                    builder11.b(20, false);
                    builder11.c(4, false);
                    // The lookup may yield null, so both the experiment and its state are checked
                    // before choosing between the two values passed to a().
                    if (streetviewExperiment != null) {
                        experimentState = streetviewExperiment.a();
                    }
                    if (experimentState != null && experimentState.b()) {
                        builder11.a(6251368, false);
                    } else {
                        builder11.a(14343392, false);
                    }
                    return DropdownAction.apply(builder11, url);
                case 19:
                    // Cases 19 and 20 resize photo-path URLs; the LIMIT_LARGE variant passes true,
                    // which caps the bucket at "large".
                    return BaseWebImageView.formatGooglePhotosUrl(originalWidth, originalHeight, url, false);
                case 20:
                    return BaseWebImageView.formatGooglePhotosUrl(originalWidth, originalHeight, url, true);
                case 21:
                    // Cases 21 and 22 rewrite the minw and minh parameters; the LIMIT_LARGE
                    // variant caps both at 1024.
                    return BaseWebImageView.formatStreetViewUrl(originalWidth, originalHeight, url, false);
                case 22:
                    return BaseWebImageView.formatStreetViewUrl(originalWidth, originalHeight, url, true);
                case 24:
                    return buildScaledUrl(url, originalWidth, originalHeight, 1);
                case 25:
                    return buildScaledUrl(url, originalWidth, originalHeight, 2);
                default:
                    return url;
            }
        }

        /**
         * Caps each side at 2048 divided by scale after dividing the view size by scale. With
         * w=3000, h=1000 and scale=2, maxSize is 1024, so w=1024 and h=500 are appended with
         * scale=2.
         */
        private static String buildScaledUrl(String url, int w, int h, int scale) {
            int maxSize = 2048 / scale;
            int outW = Math.min(maxSize, w / scale);
            int outH = Math.min(maxSize, h / scale);
            return Uri.parse(url).buildUpon().appendQueryParameter("w", String.valueOf(outW)).appendQueryParameter("h", String.valueOf(outH)).appendQueryParameter("scale", String.valueOf(scale)).toString();
        }
    }

    /**
     * resetLoad must run before the new listener is stored, because it resets the listener to the
     * no-op one. A null or empty URL shows the placeholder and calls onLoadStarted without
     * starting any load.
     */
    public final void loadImage(String url, UrlTransform transform, Drawable placeHolderResId, LoadListener loadCallback, int animationDurationMs, boolean dynamicImageMerger, String logDescription) {
        resetLoad();
        // The host override is applied once here, so every later resolve starts from the
        // overridden URL.
        this.imageUrl = url == null ? "" : applyHostOverride(url);
        // Clears the previous resolved URL so stale state is not reused before startLoad resolves
        // a new one.
        this.resolvedUrl = new StaticImageUrl("");
        this.urlFormat = transform;
        this.logPrefix = logDescription;
        this.loadListener = loadCallback == null ? NO_OP_LISTENER : loadCallback;
        this.fadeDuration = Duration.b(animationDurationMs);
        this.fadeIn = dynamicImageMerger;
        this.placeholder = placeHolderResId;
        if (this.imageUrl.length() == 0) {
            super.setImageDrawable(placeHolderResId);
            this.loadListener.onLoadStarted(this);
            return;
        }
        loadWhenReady();
    }

    public final void setBitmapLoadingOptions(BitmapLoadingOptions options) {
        this.bitmapLoadingOptions = options == null ? new BitmapLoadingOptions() : options;
    }

    /**
     * Unlike resetLoad, this also returns the displayed bitmap to the loader and drops the
     * retained callback.
     */
    public final void cancelLoad() {
        resetLoad();
        if (getCurrentBitmap() != null) {
            this.imageLoader.release(this);
        }
        this.retainedLoad = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measurement gates loading, since URL transforms depend on the view's size.
        this.hasMeasuredSize = isMeasureSpecBounded(widthMeasureSpec) && isMeasureSpecBounded(heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Retries a load that was requested before the view could load it.
        if (this.loadDeferred) {
            loadWhenReady();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A transformed URL depends on the size, so a changed size reissues a load that is pending
        // or deferred; an idle or finished view is left alone.
        if ((w != oldw || h != oldh) && (this.pendingLoad != null || this.loadDeferred)) {
            loadWhenReady();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.loadDeferred) {
            loadWhenReady();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = getCurrentBitmap();
        ImageLoadCallback prevRetainedLoad = this.retainedLoad;
        // Same check as in startLoad; when hardware bitmaps are off, drawing always goes through
        // the normal path.
        boolean hardwareAccelerated = Build.VERSION.SDK_INT >= 26 && getImageConfig().J().f;
        // The reload branch runs only when hardware bitmaps are enabled, the canvas is software,
        // the current bitmap uses the HARDWARE config and a retained callback exists; any other
        // case draws normally.
        if (!hardwareAccelerated || canvas.isHardwareAccelerated() || bitmap == null || bitmap.getConfig() != android.graphics.Bitmap.Config.HARDWARE || prevRetainedLoad == null) {
            super.onDraw(canvas);
        } else {
            // A hardware bitmap cannot be drawn on a software canvas, so reload the image without one.
            this.imageLoader.release(this);

            // Reuses the retained callback, so the original listener receives the replacement
            // bitmap; the next startLoad sets the option back to true.
            this.bitmapLoadingOptions.hardwareBitmapEnabled = false;
            this.imageLoader.load(this.resolvedUrl.getUrl(), prevRetainedLoad, this.bitmapLoadingOptions, buildLogPrefix(this.resolvedUrl.getUrl()), this, this.placeholder, (int) this.fadeDuration.u0, this.fadeIn);
            com.google.android.libraries.navigation.internal.aai.d.b.a(x_2.FULL);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Null and the placeholder pass straight through, so showing the placeholder or clearing
        // the view keeps the pending load and its listener.
        if (drawable == null || drawable == this.placeholder) {
            super.setImageDrawable(drawable);
            return;
        }
        // Captured before resetLoad replaces it with the no-op listener, so the listener of the
        // replaced load still hears onLoadCleared.
        LoadListener loadCallback = this.loadListener;
        resetLoad();
        super.setImageDrawable(drawable);
        loadCallback.onLoadCleared(this);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        LoadListener loadCallback = this.loadListener;
        resetLoad();
        super.setImageBitmap(bm);
        loadCallback.onLoadCleared(this);
    }

    @Override
    public void setImageResource(int resId) {
        LoadListener loadCallback = this.loadListener;
        resetLoad();
        super.setImageResource(resId);
        loadCallback.onLoadCleared(this);
    }

    /**
     * Drops the deferred flag, the pending callback and the listener; the drawable on screen and
     * the retained callback stay as they are.
     */
    private void resetLoad() {
        this.loadDeferred = false;
        if (this.pendingLoad != null) {
            this.pendingLoad = null;
        }

        this.loadListener = NO_OP_LISTENER;
    }

    /**
     * A load starts only when attached and measured; otherwise it is deferred and the view hooks
     * call this again later.
     */
    private void loadWhenReady() {
        if (ViewCompat.isAttachedToWindow(this) && this.hasMeasuredSize) {
            this.loadDeferred = false;
            if (this.pendingLoad != null) {
                this.pendingLoad = null;
            }

            startLoad();
            return;
        }
        this.loadDeferred = true;
    }

    /**
     * Resolves the URL from the current size on each start; an empty result skips the load,
     * leaving pendingLoad null.
     */
    private void startLoad() {
        resolvedUrl = resolveUrl();
        ImageUrl currentUrl = resolvedUrl;
        if (currentUrl.getUrl().length() != 0) {
            ImageLoadCallback loadCallback = new ImageLoadCallback(this.loadListener);
            this.pendingLoad = loadCallback;
            // With hardware bitmaps the callback is retained so onDraw can retry on a software
            // canvas.
            if (Build.VERSION.SDK_INT >= 26 && getImageConfig().J().f) {
                this.bitmapLoadingOptions.hardwareBitmapEnabled = true;
                this.retainedLoad = this.pendingLoad;
            }
            this.imageLoader.load(currentUrl.getUrl(), loadCallback, this.bitmapLoadingOptions, buildLogPrefix(currentUrl.getUrl()), this, this.placeholder, (int) this.fadeDuration.u0, this.fadeIn);
        }
    }

    /**
     * Returns the bitmap for a plain bitmap drawable or for layer 1 of a transition, the layer it
     * fades towards; other drawables yield null.
     */
    private Bitmap getCurrentBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof TransitionDrawable) {
            Drawable currentDrawable = ((TransitionDrawable) drawable).getDrawable(1);
            if (currentDrawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) currentDrawable).getBitmap();
            }
        }
        return null;
    }

    private ImageUrl resolveUrl() {
        int originalWidth = getWidth();
        int originalHeight = getHeight();
        ScaleType scaleType = getScaleType();
        // The resolver's own transform is recognised by equality and given the experiment flags
        // and image config, which a plain UrlTransform cannot receive.
        if (this.urlFormat.equals(ImageUrlResolver.TRANSFORM)) {
            return ImageUrlResolver.resolve(getExperimentFlags(), getImageConfig(), this.imageUrl, originalWidth, originalHeight, scaleType);
        }
        return new StaticImageUrl(this.urlFormat.transform(this.imageUrl, originalWidth, originalHeight, scaleType));
    }

    /**
     * With prefix "P" it builds "P / ImageHost: {h}" followed by " hardware bitmap enabled" when
     * that option is on, where h is ax.c applied to the URL's host.
     */
    private String buildLogPrefix(String url) {
        String imageHost = ax.c(Uri.parse(url).getHost());
        StringBuilder item = new StringBuilder();
        item.append(this.logPrefix);
        item.append(" / ImageHost: {");
        item.append(imageHost);
        item.append("}");
        String hardwareStatus = this.bitmapLoadingOptions.hardwareBitmapEnabled ? " hardware bitmap enabled" : "";
        item.append(hardwareStatus);
        return item.toString();
    }

    /**
     * Matches three of the quality formats by identity, or any resolved URL that FifeUrls.isFife
     * accepts.
     */
    private boolean isFifeUrl() {
        UrlTransform urlTransform = this.urlFormat;
        return urlTransform == UrlFormat.FIFE_GOOD_QUALITY || urlTransform == UrlFormat.FIFE_LOWER_QUALITY || urlTransform == UrlFormat.FIFE_LOW_QUALITY || FifeUrls.isFife(this.resolvedUrl);
    }

    // True while less than ten minutes have passed since the last logged impression.
    private static boolean isRefreshDue() {
        // Works out the last refresh time plus the interval and compares the current time against
        // it.
        Instant instant = lastRefreshInstant;
        Duration interval = new Duration(v_2.E(10L, 60000));
        Objects.requireNonNull(instant);
        long intervalMillis = interval.F();
        if (intervalMillis != 0) {
            ISOChronology chronology = ISOChronology.g1;
            long instantMillis = instant.u0;
            Objects.requireNonNull(chronology);
            if (intervalMillis != 0) {
                instantMillis = v_2.B(instantMillis, v_2.E(intervalMillis, 1));
            }
            if (instantMillis != instant.u0) {
                instant = new Instant(instantMillis);
            }
        }
        Instant now = new Instant();
        if (now.F() < qo.c_2.c(instant)) {
            return true;
        }
        // Only the due path records the current time, so each check that returns false opens a new
        // window for all views.
        lastRefreshInstant = new Instant();
        return false;
    }

    /**
     * Logs only for FIFE URLs and at most once per window across all views; a disabled experiment
     * still logs, but tagged as a counterfactual.
     */
    public static void onVisibilityLogged(BaseWebImageView webImageView) {
        if (webImageView.isFifeUrl() && !isRefreshDue()) {
            webImageView.getEventLogger().a(new com.google.android.libraries.navigation.internal.mz.m_2().a(com.google.android.libraries.navigation.internal.aav.j_2.w).a());
            com.google.android.libraries.navigation.internal.mz.aq.a_2 impression = com.google.android.libraries.navigation.internal.mz.aq.a();
            impression.d = com.google.android.libraries.navigation.internal.agj.f_2.a;
            if (!webImageView.isExperimentEnabled()) {
                impression.a(com.google.android.libraries.navigation.internal.aav.ae_2.c_2.a_2.VISIBILITY_REPRESSED_COUNTERFACTUAL);
            }
            webImageView.getEventSink().d().a(impression.a());
        }
    }

    /**
     * Each lazy getter looks up its dependency on first use and caches it for the life of the
     * view.
     */
    private final com.google.android.libraries.navigation.internal.kw.f_2 getExperimentFlags() {
        if (this.experimentFlags == null) {
            this.experimentFlags = com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.kx.a_2.class).a();
        }
        return this.experimentFlags;
    }

    private final com.google.android.libraries.navigation.internal.js.h_2 getImageConfig() {
        if (this.imageConfig == null) {
            this.imageConfig = com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.js.j_2.class).a();
        }
        return this.imageConfig;
    }

    private final com.google.android.libraries.navigation.internal.ni.c_2 getMetricsSink() {
        if (this.metricsSink == null) {
            this.metricsSink = com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.ni.c_2.a_2.class).a();
        }
        return this.metricsSink;
    }

    /**
     * Returns the c flag of the config's D() section.
     */
    private boolean isExperimentEnabled() {
        com.google.android.libraries.navigation.internal.js.h_2 imageConfig = getImageConfig();
        if (!imageConfig.D().c) {
            return false;
        }
        return true;
    }

    private final com.google.android.libraries.navigation.internal.ms.h_2 getEventSink() {
        if (this.eventSink == null) {
            this.eventSink = com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.ms.k.class).a();
        }
        return this.eventSink;
    }

    private final com.google.android.libraries.navigation.internal.ms.l_2 getEventLogger() {
        if (this.eventLogger == null) {
            this.eventLogger = com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.ms.m_2.class).a();
        }
        return this.eventLogger;
    }

    public static void onLoadCompleted(BaseWebImageView webImageView) {
    }

    /**
     * Elapsed time runs from the start time set in onStarted; loads that do not exceed the
     * threshold are not recorded.
     */
    public static void onLoadFinished(BaseWebImageView webImageView) {
        Duration duration = new Duration(webImageView.loadStartTime, new Instant());
        Duration threshold = Duration.b(10L);
        if (duration.compareTo(threshold) <= 0) {
            return;
        }
        ((aq) webImageView.getMetricsSink().a(ae_2.x)).a(duration.u0);
    }

    public static void setLoadStartTime(BaseWebImageView webImageView, Instant loadStartTime) {
        webImageView.loadStartTime = loadStartTime;
    }

    /**
     * Only URLs accepted by the a_2.b check are rewritten, and only when the override is enabled
     * and ax.d rejects its host value; the rewrite replaces the authority and keeps path and
     * query.
     */
    private String applyHostOverride(String url) {
        if (!com.google.android.libraries.navigation.internal.afk.a_2.b(url)) {
            return url;
        }
        com.google.android.libraries.navigation.internal.js.h_2 config = getImageConfig();
        boolean isOverrideEnabled = config.w().c;
        String imageHostOverride = config.w().d;
        if (isOverrideEnabled && !ax.d(imageHostOverride)) {
            return Uri.parse(url).buildUpon().authority(imageHostOverride).toString();
        }
        return url;
    }

    /**
     * Mode 0 is UNSPECIFIED and always counts as bounded; AT_MOST or EXACTLY need a positive size,
     * so an EXACTLY spec of 0 defers loading.
     */
    private static boolean isMeasureSpecBounded(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == 0 || MeasureSpec.getSize(measureSpec) > 0;
    }

    /**
     * Matches a dollar sign and the single character after it; a trailing lone dollar sign does
     * not match and is kept.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$(.)");

    /**
     * Replaces $w and $h with the view size and $$ with a single dollar; 200x100 turns "=w$w-h$h"
     * into "=w200-h100". Any other character after a dollar throws a RuntimeException.
     */
    private static String replaceFifeVariables(int viewWidth, int viewHeight, String url) {
        Matcher matcher = VARIABLE_PATTERN.matcher(url);
        StringBuffer result = new StringBuffer(url.length());
        while (matcher.find()) {
            char variable = (az.a(matcher.group(1))).charAt(0);
            switch (variable) {
                case '$':

                    // Replacement strings treat a dollar as a group reference, so it is escaped to
                    // produce a literal one.
                    matcher.appendReplacement(result, "\\$");
                    break;
                case 'h':
                    matcher.appendReplacement(result, Integer.toString(viewHeight));
                    break;
                case 'w':
                    matcher.appendReplacement(result, Integer.toString(viewWidth));
                    break;
                default:
                    String str = "Unsupported replace FIFE variable in URL ";
                    throw new RuntimeException(androidx.compose.foundation.b_2.b(str, url));
            }
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Rewrites only URLs whose path ends in "cbk" and that carry all five named parameters; others
     * come back unchanged. The new URL keeps just those five, with minw and minh set to the view
     * size.
     */
    private static String clampStreetViewSize(int viewWidth, int viewHeight, String url, boolean viewStillDecoding) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath();
        if (path == null || !path.endsWith("cbk") || !uri.isHierarchical() || uri.getQueryParameter("photoid") == null || uri.getQueryParameter("output") == null || uri.getQueryParameter("cb_client") == null || uri.getQueryParameter("minw") == null || uri.getQueryParameter("minh") == null) {
            return url;
        }
        // Capped only when the flag is set: a 1500x800 view asks for 1024x800.
        if (viewStillDecoding) {
            viewWidth = Math.min(viewWidth, 1024);
            viewHeight = Math.min(viewHeight, 1024);
        }
        return new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority()).encodedPath(uri.getEncodedPath()).appendQueryParameter("photoid", uri.getQueryParameter("photoid")).appendQueryParameter("output", uri.getQueryParameter("output")).appendQueryParameter("cb_client", uri.getQueryParameter("cb_client")).appendQueryParameter("minw", Integer.toString(viewWidth)).appendQueryParameter("minh", Integer.toString(viewHeight)).build().toString();
    }

    /**
     * Swaps the size segment of a photo URL ending in "/<segment>/<digits>.jpg" for a named bucket
     * chosen by the larger threshold either side crosses.
     */
    private static String resizeGooglePhotosUrl(int viewWidth, int viewHeight, String url, boolean resolutionTooHigh) {
        if (url == null) {
            return url;
        }
        if (!url.matches(".*photos/[0-9a-z_]+/\\d+\\.jpg$")) {
            return url;
        }

        String item;
        // Each level is entered when either side exceeds its limit: 300x200 goes past 240 but not
        // 500, giving "medium".
        if (viewWidth > 32 || viewHeight > 32) {
            if (viewWidth > 60 || viewHeight > 60) {
                if (viewWidth > 100 || viewHeight > 100) {
                    if (viewWidth > 240 || viewHeight > 240) {
                        if (viewWidth > 500 || viewHeight > 500) {
                            // Above 500, "large" is used unless the flag is off and a side exceeds
                            // 1024. Then 1200x900 yields "1920x1280", while 2000x500 exceeds 1920
                            // and yields "original".
                            item = (resolutionTooHigh || !(viewWidth > 1024 || viewHeight > 1024)) ? "large" : (viewWidth > 1920 || viewHeight > 1280) ? "original" : "1920x1280";
                        } else {
                            item = "medium";
                        }
                    } else {
                        item = "small";
                    }
                } else {
                    item = "thumbnail";
                }
            } else {
                item = "square";
            }
        } else {
            item = "mini_square";
        }
        return url.replaceFirst("(.*photos)/[0-9a-z_]+/(\\d+\\.jpg)$", "$1/" + item + "/$2");
    }

    /**
     * Public entry point used by the enum's replacement branch.
     */
    public static String formatFifeUrl(int viewWidth, int viewHeight, String url) {
        return replaceFifeVariables(viewWidth, viewHeight, url);
    }

    public static String formatStreetViewUrl(int viewWidth, int viewHeight, String url, boolean viewStillDecoding) {
        return clampStreetViewSize(viewWidth, viewHeight, url, viewStillDecoding);
    }

    public static String formatGooglePhotosUrl(int viewWidth, int viewHeight, String url, boolean viewStillDecoding) {
        return resizeGooglePhotosUrl(viewWidth, viewHeight, url, viewStillDecoding);
    }
}
