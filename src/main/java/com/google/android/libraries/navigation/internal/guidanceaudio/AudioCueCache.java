package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.libraries.navigation.internal.base.Objects;
import com.google.android.libraries.navigation.internal.ny.CacheKey;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.filecache.CacheRequest;
import com.google.android.libraries.navigation.internal.filecache.FileCache;
import com.google.android.libraries.navigation.internal.filecache.FileCache.Priority;
import com.google.android.libraries.navigation.internal.filecache.FileCacheFactory;
import com.google.android.libraries.navigation.internal.filecache.FileCaches;
import com.google.android.libraries.navigation.internal.guidance.DropdownAction;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.power.PowerSaver;
import com.google.android.libraries.navigation.internal.ur.PreferenceStore;
import com.google.android.libraries.navigation.internal.ur.SpeechVolume;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Serves cached audio cues.
 *
 * <p>This class relies on a {@link FileCaches} instance to manage the loading of files.
 *
 * Implements {@link CachedAudioProvider}.
 */
class AudioCueCache implements com.google.android.libraries.navigation.internal.guidanceaudio.CachedAudioProvider {

  private static final Logger logger =
      Logger.create("com/google/android/libraries/navigation/internal/uq/cc");
  /**
   * Minimum Google TTS version. This value is used as the default when the configured value is
   * lower.
   */
  private static final long PRE_O_MR1_MIN_TTS_VERSION = 210316363L;

  private final AudioSettings storage;
  private final NavigationContext config;
  private final ClientFactory flags;
  private final Clock2 timer;
  private final PowerSaver powerSaver;
  private final FileCacheFactory loaderFactory;
  private final PreferenceStore network;
  private final Context context;

  private long cachedVersion = -1;

  private FileCaches loader;
  private PendingRequest pending;

  /**
   * Constructor.
   *
   * @param storage the file storage.
   * @param config the configuration provider
   * @param loaderFactory The factory for creating file caches.
   */
  public AudioCueCache(
      AudioSettings storage,
      NavigationContext config,
      ClientFactory flags,
      Clock2 timer,
      PowerSaver powerSaver,
      FileCacheFactory loaderFactory,
      PreferenceStore network,
      Context context) {
    this.storage = storage;
    this.config = config;
    this.flags = flags;
    this.timer = timer;
    this.powerSaver = powerSaver;
    this.loaderFactory = loaderFactory;
    this.network = network;
    this.context = context;
  }

  /** Sets locale. */
  @Override
  public void setLocale(Locale locale) {
    if (getPrimaryLoader() != null) {
      getPrimaryLoader().setLocale(locale);
    }
  }

  /**
   * Refresh listener registered with the available {@link FileCaches}.
   */
  public final class RefreshListener implements FileCache.LoadListener {
    @Override
    public final void onLoaded(CacheKey key, boolean cached) {
      // A cached load always completes or cancels the pending request; an uncached one does so
      // only when a single cache exists, so with both caches the pending request waits for a
      // cached load.
      if (cached) {
        onLoadComplete(key);
      } else {
        if (getPrimaryLoader() != null && getSecondaryLoader() != null) {
          // Both caches exist: don't notify anyone yet, wait for a cached load.
        } else {
          // One of the caches is missing, so notify any pending request now.
          onLoadComplete(key);
        }
      }
    }
  }

  /** Returns the Google TTS version or -1 if one cannot be found. */
  private long getTtsVersion() {
    try {
      // The cache check sits inside the try, but the looked-up version is returned without being
      // stored, so cachedVersion stays -1 and the package manager is queried on every call.
      if (cachedVersion > 0) {
        return cachedVersion;
      }

      PackageInfo pi;
      pi = context.getPackageManager().getPackageInfo("com.google.android.tts", 0);
      return pi.versionCode;

    } catch (Exception e) {
      // Any lookup failure, including the package not being installed, yields -1, which is below
      // every minimum, so version checks then fail.
      return -1;
    }
  }

  /** Creates the file caches if need be. */
  private synchronized void ensureLoader() {
    // Synchronized so concurrent callers create at most one FileCaches; every primary or secondary
    // accessor goes through here first.
    if (loader == null) {
      loader = loaderFactory.create(new RefreshListener(), config);
    }
  }

  /** Provides access to the primary file cache. */
  public final FileCache getPrimaryLoader() {
    ensureLoader();
    return loader.getPrimary();
  }

  /** Provides access to the secondary file cache. */
  public final FileCache getSecondaryLoader() {
    ensureLoader();
    return loader.getSecondary();
  }

  @Override
  public final void release() {
    // The pending request is detached under the lock but cancelled outside it, so its callback
    // never runs while this object's monitor is held.
    PendingRequest pendingToRelease = null;
    synchronized (this) {
      if (pending != null) {
        pendingToRelease = pending;
        pending = null;
      }
    }
    if (pendingToRelease != null) {
      pendingToRelease.cancel();
    }
    if (getPrimaryLoader() != null) {
      getPrimaryLoader().release();
    }
    if (getSecondaryLoader() != null) {
      getSecondaryLoader().release();
    }
  }

  @Override
  public final boolean isCached(DropdownAction request) {
    Cue file = getCue(request);
    // A cue counts as ready when it exists and either the secondary cache is unused or absent, or
    // the cue came from it; a primary-cache hit alone is not enough while the secondary cache is
    // active.
    return file != null
        && (!isCacheEnabled() || getSecondaryLoader() == null
                || file.getCueType() == CueSource.NETWORK);
  }

  @Override
  public final void requestAudio(DropdownAction request, PlaybackReadyListener listener, Priority priority) {
    boolean isFileCached = isCached(request);

    // Only prefetches with a non-empty key, and only while the secondary cache is in use, report
    // the cached state to the secondary cache.
    if (priority.equals(Priority.PREFETCH)
        && !request.key.toString().isEmpty()
        && isCacheEnabled()) {

      FileCache fileCache = getSecondaryLoader();
      if (fileCache != null) {
        fileCache.setCached(isFileCached);
      }
    }

    // Ready cues notify the listener at once and schedule no load.
    if (isFileCached) {
      if (listener != null) {
        Cue file = getCue(request);
        listener.onReady();
      }
      return;
    }

    PendingRequest pendingRequest = new PendingRequest(request, listener, priority);
    schedule(pendingRequest);
  }

  @Override
  public final Cue getCue(DropdownAction request) {
    return loadFile(request.key);
  }

  /**
   * Loads the file corresponding to the given key from the file caches.
   *
   * @param key the identifying key for the file being requested.
   * @return the cue for the file or null if the file is not available yet.
   */
  private Cue loadFile(CacheKey key) {
    // networkCue is true only when the file came from the secondary cache, which gives the cue the
    // NETWORK source.
    File fromSecondary = null;
    boolean networkCue = false;

    // Try to load the file from the secondary cache first.
    if (isCacheEnabled() && getSecondaryLoader() != null) {
      fromSecondary = getSecondaryLoader().lookup(key);
      networkCue = fromSecondary != null;
    }

    // If file was not found, try to load it from the primary cache.
    File file = fromSecondary;
    // The primary cache is consulted only on a secondary miss, and only when canDownloadCue allows
    // it.
    if (file == null && canDownloadCue()) {
      file = getPrimaryLoader() != null ? getPrimaryLoader().lookup(key) : null;
    }

    // File was not found anywhere, return null
    if (file == null) {
      return null;
    }

    // A path that is missing or unreadable counts as unavailable rather than failing later at
    // playback.
    return file.exists() && file.canRead()
        ? new FileCue(file, storage, flags, networkCue)
        : null;
  }

  private final boolean shouldPrefetch(PendingRequest request) {
    return request.priority == FileCache.Priority.PREFETCH
    && config.getGuidanceParameters() != null
    && config.getGuidanceParameters().prefetchEnabled;
  }

  private final boolean canDownloadCue() {
    // Only when muted and not enabled is downloading gated on TTS version; the floor is the larger
    // of the constant and the configured minimum, so a configured value below 210316363 is
    // ignored.
    if (network.isMuted() && !network.isEnabled()) {
      long minTtsVersion =
          Math.max(PRE_O_MR1_MIN_TTS_VERSION, config.getGuidanceParameters().minTtsVersion);
      return getTtsVersion() >= minTtsVersion;
    }

    return true;
  }

  /**
   * Based on the priority schedules a load request with the secondary and possibly the primary file
   * cache.
   */
  private void schedule(PendingRequest request) {
    Priority priority = request.priority;
    // Register for a callback.
    if (priority == Priority.NOW) {
      synchronized (this) {
        this.pending = request;
      }
    }

    // PREFETCH reaches the primary cache only when guidance parameters exist and enable prefetch;
    // NOW and SOON always try it.
    if (priority == Priority.NOW
        || priority == Priority.SOON
        || shouldPrefetch(request)) {
        if (canDownloadCue()) {
        // Schedule the primary file cache.
        enqueuePrimary(request.request.key, request.priority);
      }
    }

    if (isCacheEnabled()) {
        // Schedule the secondary file cache.
        enqueueSecondary(request.request.key, request.priority);
    }
  }

  private boolean isCacheEnabled() {
    // The secondary cache is bypassed in power-saving mode and also whenever the TTS upgrade is on
    // and the installed version meets the minimum.
    return !powerSaver.isPowerSaving() && !isTtsVersionSufficient();
  }

  /**
   * Called when a {@link FileCache} reports a loaded file.
   *
   * @param key the identifying key for the file that just loaded.
   */
  private void onLoadComplete(CacheKey key) {
    Cue file = null;
    PendingRequest callTarget = null;
    boolean byPassPending = false;

    // Check if a listener is waiting for the file, if so, notify it.
    synchronized (this) {
      // callTarget is captured even when the key does not match, so a load of any other key
      // cancels the waiting request while leaving the pending field set.
      callTarget = pending;
      if (pending != null && key.equals(pending.request.key)) {
        pending = null;
        byPassPending = true;
      }
    }

    if (byPassPending) {
      // First load the file then notify the listener
      if (callTarget != null) {
        file = loadFile(callTarget.request.key);
        callTarget.complete(file);
      }
    } else{
      // The loaded file is not the pending one; cancel the pending request.
      if (callTarget != null) {
        callTarget.cancel();
      }
    }
  }

  /**
   * Checks whether the TTS upgrade is enabled and the installed TTS version meets the minimum.
   */
  private boolean isTtsVersionSufficient() {
    // Same floor as canDownloadCue: version 210316363 is required even if the configured minimum
    // is lower.
    long minTtsVersion =
        Math.max(PRE_O_MR1_MIN_TTS_VERSION, config.getGuidanceParameters().minTtsVersion);
    return config.getGuidanceParameters().ttsUpgradeEnabled && getTtsVersion() >= minTtsVersion;
  }

  /**
   * Schedules a request with the secondary file cache.
   */
  private final void enqueueSecondary(CacheKey key, FileCache.Priority priority) {
    if (getSecondaryLoader() != null) {
      getSecondaryLoader().schedule(new CacheRequest(key, priority, timer.now()));
    }
  }

  /**
   * Schedules a request with the primary file cache.
   */
  private final void enqueuePrimary(CacheKey key, FileCache.Priority priority) {
    if (getPrimaryLoader() != null) {
      getPrimaryLoader().schedule(new CacheRequest(key, priority, timer.now()));
    }
  }

  /**
   * A wrapper class over an audio file.
   *
   * <p>A file's source indicates whether it was served locally or by the network cache.
   */
  public static final class FileCue implements Cue {
    private final File file;
    private final AudioSettings storage;
    private final CueSource source;
    private final ClientFactory flags;

    /**
     * listenerCount is counted by equals and hashCode, so a FileCue's equality and hash change
     * each time it plays.
     */
    private int listenerCount;
    public Cue delegate;

    public FileCue(File file, AudioSettings storage, ClientFactory flags, boolean network) {
      this.file = file;
      this.storage = storage;
      this.flags = flags;
      this.source = network ? CueSource.NETWORK : CueSource.LOCAL;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof FileCue)){
        return false;
      } else {
        FileCue that = (FileCue) o;
        return Objects.equal(file, that.file)
            && Objects.equal(delegate, that.delegate)
            && listenerCount == that.listenerCount;
      }
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(new Object[] {file, delegate, listenerCount});
    }

    @Override
    public final long getDuration() {
      return delegate != null ? delegate.getDuration() : -1;
    }

    @Override
    public final void stop() {
      if (delegate != null) {
        delegate.stop();
      }
    }

    @Override
    public final void play(TtsListenerRegistry caller) {
      // Without an opened delegate the cue only registers itself; canOverlap is what opens the
      // delegate.
      if (delegate == null) {
        caller.addListener(this);
      } else {
        delegate.play(new ForwardingListener(this, caller));
        listenerCount++;
      }
    }

    @Override
    public final boolean canOverlap() {
      // Every call reopens the file and replaces the delegate; a null open means the cue cannot
      // overlap and has no duration.
      this.delegate = storage.open(file, SpeechVolume.fromSettings(flags), source);
      if (this.delegate != null) {
        return this.delegate.canOverlap();
      }
      return false;
    }

    @Override
    public final CueSource getCueType() {
      return this.source;
    }
  }

  /**
   * The pending request object will allow us to check for a future completion when a loader
   * notifies us that it's done working on a file.
   */
  public static final class PendingRequest {
    private PlaybackReadyListener callback;

    public final DropdownAction request;
    public final FileCache.Priority priority;

    public PendingRequest(DropdownAction request, PlaybackReadyListener callback, FileCache.Priority priority) {
      this.request = request;
      this.callback = callback;
      this.priority = priority;
    }

    /**
     * Notifies the origin caller once, then drops the callback.
     *
     * @param file the loaded file.
     */
    public final void complete(Cue file) {
      // The callback is cleared after the first call, so later complete or cancel calls do
      // nothing; cancel notifies through the same onReady path.
      if (callback != null) {
        callback.onReady();
        callback = null;
      }
    }

    public final void cancel() {
      this.complete(null);
    }
  }
}
