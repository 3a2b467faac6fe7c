package com.google.android.libraries.navigation.internal.tilerender;

import android.graphics.Bitmap;
import android.opengl.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.ExecutorProvider;
import com.google.android.libraries.navigation.internal.common.Logs;
import com.google.android.libraries.navigation.internal.common.ObjectUtil;
import com.google.android.libraries.navigation.internal.graphics.FrameRequestor;
import com.google.android.libraries.navigation.internal.graphics.MathUtil;
import com.google.android.libraries.navigation.internal.pano.Pano;
import com.google.android.libraries.navigation.internal.pano.PanoTransition;
import com.google.android.libraries.navigation.internal.pano.RendererRaycaster;
import com.google.android.libraries.navigation.internal.pano.TileBitmapConsumer;
import com.google.android.libraries.navigation.internal.pano.TileKey;
import com.google.android.libraries.navigation.internal.pano.TileProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Renders the tile layer of the current panorama and cross-fades into the layer of the
 * panorama being transitioned to.
 */
public class TileRenderer implements TileBitmapConsumer {

  private static final String tag = "p";

  /** Per-thread scratch arrays, reused on every draw to avoid allocations. */
  private static final ThreadLocal<float[]> vectorPool = ExecutorProvider.floatArrayLocal(4);
  private static final ThreadLocal<float[]> matrixPool = ExecutorProvider.floatArrayLocal(16);
  private static final ThreadLocal<float[]> mvpScratch = ExecutorProvider.floatArrayLocal(16);
  /**
   * This is assigned in a static block. It is a per-thread list reused by evictStaleLayers.
   */
  private static final ThreadLocal<ArrayList<String>> keyListPool;

  static {
    keyListPool = ExecutorProvider.arrayListLocal();
  }


  /** Underlying data source of assets. */
  @NonNull
  private final TileProvider tileProvider;

  /** Tile memory cache size; each layer gets one slot less. */
  private final int memoryCacheSize;

  /** Used by the layers to request new frames. */
  @NonNull
  private final FrameRequestor frameRequestor;

  /** GL utilities. */
  @NonNull
  private final GlHelper glHelper;

  /** Test injectable layer generator. */
  @NonNull
  private final LayerFactory layerFactory;

  /** Tile layer cache, keyed by pano id. */
  @NonNull
  @VisibleForTesting
  private final Map<String, TileLayer> layers;

  /** Handle of the linked shader program, 0 if there is none. */
  @VisibleForTesting
  private int shaderProgram;

  /**
   * Factory used for creating tile layers; replaceable in tests.
   */
  @VisibleForTesting
  public static final class LayerFactory {
    public static final LayerFactory instance = new LayerFactory();

    private LayerFactory() {
    }

    public static TileLayer create(
        @NonNull Pano tile,
        @NonNull TileProvider tileProvider,
        @NonNull FrameRequestor frameRequestor,
        int renderCacheSize) {
      return new TileLayer(tile, tileProvider, frameRequestor, renderCacheSize);
    }
  }

  /**
   * Initializes a new instance of the {@link TileRenderer} class.
   *
   * @param tileProvider - the source of bitmap assets.
   * @param tileCacheSize - the size of the asset cache, at least 2.
   * @param frameRequestor - used to request frame renders.
   * @param displayDensityRatio - the android display scale ratio, a positive number.
   */
  public TileRenderer(
      @NonNull TileProvider tileProvider,
      int tileCacheSize,
      @NonNull FrameRequestor frameRequestor,
      double displayDensityRatio) {
    this(
        tileProvider,
        tileCacheSize,
        frameRequestor,
        displayDensityRatio,
        GlHelper.instance,
        LayerFactory.instance);
  }

  /**
   * Initializes a new instance of the {@link TileRenderer} class.
   *
   * @param tileProvider - the source of bitmap assets.
   * @param tileMemoryCacheSize - the size of the memory cache, at least 2.
   * @param frameRequestor - used to request frame renders.
   * @param displayDensityRatio - the android display scale ratio, a positive number.
   * @param glUtils2 - the GL utility class to use to assist with gl interactions.
   * @param shim - the shim (test) used to swap layer factory mechanisms.
   */
  @VisibleForTesting
  private TileRenderer(
      @NonNull TileProvider tileProvider,
      int tileMemoryCacheSize,
      @NonNull FrameRequestor frameRequestor,
      double displayDensityRatio,
      @NonNull GlHelper glUtils2,
      @NonNull LayerFactory shim) {

    // Validate basic constraints
    this.tileProvider = Checks.checkNotNull(tileProvider, "tileProvider");
    // The size is stored before it is validated. A failing check still throws, so the constructor
    // never completes with an invalid size.
    this.memoryCacheSize = tileMemoryCacheSize;
    Checks.checkArgument(
        tileMemoryCacheSize >= 2,
        "tileMemoryCacheSize[%s] < %s",
        tileMemoryCacheSize,
        2);

    this.frameRequestor = Checks.checkNotNull(frameRequestor, "frameRequestor");
    // NaN is rejected separately, because NaN > 0.0 is false and the message would then be
    // misleading.
    Checks.checkNotNaN(displayDensityRatio, "displayDensityRatio cannot be NaN");
    Checks.checkArgument(
        displayDensityRatio > 0.0,
        "displayDensityRatio[%s] <= 0",
        displayDensityRatio);
    this.glHelper = Checks.checkNotNull(glUtils2, "glUtils2");
    this.layerFactory = Checks.checkNotNull(shim, "shim");

    // No shader program until the surface is set up
    this.shaderProgram = 0;

    this.layers = new HashMap<>();
  }

  /**
   * Deletes all elements in {@link #layers} and clears {@link #layers}.
   */
  public final void deleteAll() {
    String tag = TileRenderer.tag;
    Logs.isLoggable(tag, 4);
    glHelper.checkpoint(String.format("%s.delete()::start", tag));
    // Every layer is deleted before the map is cleared, so no GL resource is left without an
    // owner.
    for (TileLayer layer : layers.values()) {
      layer.delete();
    }
    layers.clear();
    glHelper.checkpoint(String.format("%s.delete()::end", tag));
  }

  /**
   * Deletes every layer whose key is neither of the given pano ids.
   *
   * @param tileId1 - the asset in focus.
   * @param tileId2 - the next most relevant asset.
   */
  @VisibleForTesting
  private final void evictStaleLayers(@Nullable String tileId1, @Nullable String tileId2) {
    // The list is a thread-local scratch list that is cleared before use. Keys are collected first
    // and removed afterwards, because removing from the map while iterating over keySet would
    // throw ConcurrentModificationException.
    ArrayList<String> keyRemovals = keyListPool.get();
    keyRemovals.clear();

    for (String key : layers.keySet()) {
      // At most two layers survive: the current pano's and the next pano's. A null id matches only
      // a null key.
      if (!ObjectUtil.equal(key, tileId1) && !ObjectUtil.equal(key, tileId2)) {
        keyRemovals.add(key);
      }
    }

    for (String key : keyRemovals) {
      // remove cannot return null here, because every key was read from the map just before. The
      // GL resources are deleted together with the map entry.
      layers.remove(key).delete();
    }
  }

  /**
   * Hands a new bitmap to the layer of the pano the key belongs to.
   *
   * @param key - the key identifying the bitmap asset.
   * @param bitmap - the pixel buffer to cache into a GL texture.
   */
  @Override
  public final void setTileBitmap(@NonNull TileKey key, @Nullable Bitmap bitmap) {
    String tag = TileRenderer.tag;
    Logs.isLoggable(tag, 3);
    Checks.checkNotNull(key, "key");
    // Bitmaps for panos without a layer are dropped, for example when a load finishes after its
    // layer was evicted.
    TileLayer layer = layers.get(key.panoId);
    if (layer != null) {
      layer.setTileBitmap(key, bitmap);
    } else {
      Logs.isLoggable(tag, 5);
    }
  }

  /**
   * Draws the given frame of the transition.
   *
   * @param currentPano - the pano shown.
   * @param transitioningToPano - the pano being transitioned to.
   * @param blender - the transition to render with, or null.
   * @param blendRatio - the cross-fade ratio, must lie in {@code [0.0, 1.0]}.
   * @param raycaster - object that encapsulates information needed to draw this frame.
   * @return true if both layers are ready, else false.
   */
  public final boolean drawTransition(
      @NonNull Pano currentPano,
      @NonNull Pano transitioningToPano,
      @Nullable PanoTransition blender,
      double blendRatio,
      @NonNull RendererRaycaster raycaster) {
    Checks.checkNotNull(currentPano, "currentPano");
    Checks.checkNotNull(transitioningToPano, "transitioningToPano");
    Checks.checkArgument(0.0 <= blendRatio && blendRatio <= 1.0,
      "Invalid blendRatio %s", blendRatio);
    Checks.checkNotNull(raycaster, "rendererRaycaster");

    String tag = TileRenderer.tag;
    if (Logs.isLoggable(tag, 2)) {
      String key1 = currentPano.id;
      String key2 = transitioningToPano.id;
      long percent = Math.round(100.0 * blendRatio);
    }
    glHelper.checkpoint(String.format("%s.onDrawFrame()::start", tag));

    // Nothing can be drawn without a linked shader program.
    if (shaderProgram == 0) {
      Logs.isLoggable(tag, 6);
      return false;
    }

    // Drop the layers that aren't needed.
    evictStaleLayers(currentPano.id, transitioningToPano.id);

    // Nothing to draw when both panos are empty.
    if (currentPano.isEmpty()
        && transitioningToPano.isEmpty()) {
      // Returning true here reports the frame complete, because there is nothing to wait for.
      return true;
    }

    TileLayer currentLayer = getOrCreateLayer(currentPano);
    TileLayer nextLayer = getOrCreateLayer(transitioningToPano);
    // A null layer means the pano is empty. An empty next pano never counts as ready, so no
    // cross-fade happens.
    boolean nextIsReady = nextLayer != null && nextLayer.isReady();

    boolean hasAdjacency = blender != null &&
        nextIsReady;
    // The current layer fades out only while the next one can be shown.
    double currentOpacity =
        hasAdjacency
            ? MathUtil.clamp(1.0 - blendRatio, 0.0, 1.0) /* from 1.0 to 0 opacity */
            : 1.0;
    boolean shouldJankBlend = blender != null && !nextIsReady;
    // While the next layer is not ready, the transition's limit caps the ratio.
    double jankCurrentOpacity =
        shouldJankBlend
            ? Math.min(blendRatio, blender.blendLimit())
            : blendRatio;
    // When a transition exists but the next layer is not ready, the current layer still draws at
    // full opacity, but its translation is scaled by min(blendRatio, blendLimit). For example,
    // with a ratio of 0.8 and a limit of 0.3, the view moves only 30% of the way.
    boolean complete = drawLayer(
        currentLayer,
        currentOpacity,
        jankCurrentOpacity,
        blender != null ? blender.currentTranslation() : null,
        raycaster,
        transitioningToPano.isEmpty());
    double nextOpacity =
        hasAdjacency
            ? blendRatio /* Opacity = 0->1 */
            : 0.0;
    // This is the complement of the capped ratio. With a ratio of 0.8 and a limit of 0.3 it gives
    // 0.7. It only matters when the next layer is drawn with a translation, which requires
    // hasAdjacency.
    double jankNextOpacity =
        MathUtil.clamp(1.0 - jankCurrentOpacity, 0.0, 1.0);
    // A non-short-circuit & is used so the next layer is always drawn and kicks off its loading,
    // even when the current layer is not ready yet.
    complete = complete
        & drawLayer(
        nextLayer,
        nextOpacity,
        jankNextOpacity,
        hasAdjacency ? blender.nextTranslation() : null,
        raycaster,
        true);
    glHelper.checkpoint(String.format("%s.onDrawFrame()::end", tag));
    return complete;
  }

  /**
   * Draws the layer.
   *
   * @param layer - the tile layer instance, or null.
   * @param alpha - the opacity [0.0...1.0].
   * @param blendRatio - the factor the translation is scaled by.
   * @param matrix - translation to offset the view by, or null for the default view.
   * @param raycaster - context containing additional matrices to use with the transform.
   * @param frameIsComplete - handed on to the layer's draw call.
   *
   * @return true if there is no layer or the layer is ready.
   */
  @VisibleForTesting
  private final boolean drawLayer(
      @Nullable TileLayer layer,
      double alpha,
      double blendRatio,
      @Nullable float[] matrix,
      @NonNull RendererRaycaster raycaster,
      boolean frameIsComplete) {
    // Nothing to draw without a layer.
    if (layer == null) {
      return true;
    }

    // Default view
    float[] viewMat;
    if (matrix == null) {
      viewMat = raycaster.viewMatrix();
    } else {
      // Get transformed view matrix
      float[] translation = vectorPool.get();
      // The copy is used so the caller's translation array is never scaled in place. This assumes
      // the matrix has at most 4 elements, the size of the pooled vector.
      System.arraycopy(matrix, 0, translation, 0, matrix.length);
      for (int i = 0; i < translation.length; i++) {
        // Scaling by the ratio moves the view gradually. At 0 the view matches the default, and at
        // 1 it has moved by the full translation.
        translation[i] *= (float) blendRatio;
      }
      float[] translatedVec = matrixPool.get();
      raycaster.computeViewMatrix(translation, translatedVec);

      // Combine the projection with the translated view
      float[] mvpMat = mvpScratch.get();
      float[] projMat = raycaster.projectionMatrix();
      // Here the view argument receives projection times the translated view, not just the view.
      // The last-but-one argument to draw tells the layer which of the two it got.
      Matrix.multiplyMM(mvpMat, 0, projMat, 0, translatedVec, 0);
      viewMat = mvpMat;
    }

    layer.draw(
        raycaster,
        viewMat,
        shaderProgram,
        (float) alpha,
        matrix != null,
        frameIsComplete);
    // Readiness is checked after drawing, so a layer made ready during draw reports true in the
    // same frame.
    return layer.isReady();
  }

  /**
   * Returns the layer if it exists in the cache, otherwise creates
   * a new layer and initializes it.
   *
   * @param tile - the tile to get.
   *
   * @return The {@link TileLayer}, or null if the pano is empty.
   */
  @Nullable
  @VisibleForTesting
  private final TileLayer getOrCreateLayer(@NonNull Pano tile) {

    // Empty panos get no layer.
    if (tile.isEmpty()) {
      return null;
    }

    TileLayer retVal = layers.get(tile.id);
    if (retVal != null) {
      return retVal;
    }

    TileLayer result = layerFactory.create(
        tile,
        tileProvider,
        frameRequestor,
        // Each layer gets one slot less than the renderer's cache size.
        memoryCacheSize - 1);
    // init runs before the layer is cached, so no layer in the map is ever uninitialized.
    result.init();
    layers.put(tile.id, result);
    return result;
  }

  /**
   * Rebuilds the GL state after the surface changed: deletes all layers and
   * links the shader program again.
   */
  public final void onSurfaceChanged() {
    String tag = TileRenderer.tag;
    Logs.isLoggable(tag, 4);
    glHelper.checkpoint(String.format("%s.onSurfaceChanged()::start", tag));
    try {
      // The handle is cleared first, so if registration throws, drawTransition sees 0 and draws
      // nothing rather than using a stale program.
      this.shaderProgram = 0;

      // Clean up previous resources
      deleteAll();

      final var SHADER_PROGRAM = GridMeshShader.register(tag, glHelper);
      this.shaderProgram = SHADER_PROGRAM;
      if (shaderProgram == 0) {
        glHelper.checkpoint(String.format("%s.onSurfaceChanged()::failed", tag));
        throw new IllegalStateException("Failed to register GridMesh shader program!");
      }
    } catch (RuntimeException ignored) {
      Logs.isLoggable(tag, 6);
    }

    glHelper.checkpoint(String.format("%s.onSurfaceChanged()::end", tag));
  }
}
