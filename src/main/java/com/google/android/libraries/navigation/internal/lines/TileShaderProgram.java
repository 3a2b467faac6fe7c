/*
 * Feeds per-tile style data to a shader program that draws up to 64 tiles at once. setTiles packs
 * each LineStyle into two int arrays: four ints of color halves and eight ints of texture-region
 * data per tile. It also keeps the tile context and texture and records whether any tile carries
 * texture data. prepare always uploads those arrays and the zoom. Only when that flag, the context
 * and the texture are all present does it also set zoom-derived blend and tile-placement uniforms
 * and bind the texture. Until setTiles runs, the arrays are empty and a count of zero is uploaded.
 */
package com.google.android.libraries.navigation.internal.lines;

import android.opengl.GLES20;

import androidx.core.math.MathUtils;

import com.google.android.libraries.geo.mapcore.renderer.GlRenderer;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.style.LineStyle;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.TileContext;

import render.RenderSettings;
import render.RenderTarget;
import render.ShaderLocations;
import render.ShaderProgram;
import render.Texture;

import java.util.List;

/**
 *  Shader program for drawing path styles encoded textures.
 */
public final class TileShaderProgram extends ShaderProgram {
    /**
     * Shared zero-length array so prepare can upload before setTiles has sized the real buffers.
     */
    private static final int[] EMPTY_INTS = {};

    /**
     *  Maximum number of tiles to draw at once.
     *
     * <p>Must match the array sizes in the vertex shader.
     */
    private static final int MAX_TILES = 64;

    /**
     * Pairs its own ShaderSource with the uniform locations looked up from it, so the source text
     * and the looked-up names come from one object.
     */
    public static class UniformLocations extends ShaderLocations {
        private final ShaderSource shaders = new ShaderSource();

        private final String[] uniformNames;

        public int useTexture;
        public int zoomLoc;
        public int levelScaleLoc;

        public int fractionLoc;
        public int blendParamsLoc;
        public int tileBoundsLoc;

        public int tileExtrasLoc;
        public int tileOriginLoc;
        public int tileSizeLoc;

        public int textureUnitLoc;
        public int textureSizeLoc;

        public UniformLocations() {
            // Five entries: the two ProgramNames values at the ends, placeholder strings between
            // them.
            uniformNames =
                    new String[]{
                            shaders.names.primaryName, "unused",
                            "unused", "unused",
                            shaders.names.secondaryName
                    };
        }

        @Override
        public final String[] getUniformNames() {
            return uniformNames;
        }

        @Override
        public final String getFragmentSource() {
            return shaders.fragmentSource;
        }

        @Override
        public final String getVertexSource() {
            return shaders.vertexSource;
        }

        @Override
        public final void loadLocations(GlRenderer renderer, int handle) {
            // Each location is found by name from the layout in the program identified by handle,
            // so this must run after that program exists; it also fills the inherited
            // transformLocation.
            ParamLayout layout = shaders.layout;
            useTexture = renderer.getUniformLocation(handle, layout.useTextureName);

            zoomLoc = renderer.getUniformLocation(handle, layout.zoomName);
            transformLocation = renderer.getUniformLocation(handle, layout.transformName);

            tileBoundsLoc = renderer.getUniformLocation(handle, layout.tileBoundsName);
            tileExtrasLoc = renderer.getUniformLocation(handle, layout.tileExtrasName);

            tileOriginLoc = renderer.getUniformLocation(handle, layout.tileOriginName);
            tileSizeLoc = renderer.getUniformLocation(handle, layout.tileSizeName);
            levelScaleLoc = renderer.getUniformLocation(handle, layout.levelScaleName);

            fractionLoc = renderer.getUniformLocation(handle, layout.fractionName);
            blendParamsLoc = renderer.getUniformLocation(handle, layout.blendParamsName);

            textureUnitLoc = renderer.getUniformLocation(handle, layout.textureUnitName);
            textureSizeLoc = renderer.getUniformLocation(handle, layout.textureSizeName);
        }
    }

    /**
     * True only when the last setTiles saw at least one tile with texture data; gates all texture
     * uniforms in prepare.
     */
    private boolean dirty;

    /**
     * Set by callers; its floor and fractional part drive the blend and level-scale uniforms.
     */
    public float zoom;

    /**
     * Number of tiles packed by the last setTiles, at most MAX_TILES; both arrays are sized from
     * it.
     */
    private int tileCount;

    private TileContext tileState;

    private Texture texture;

    /**
     * Four ints per tile: the upper and lower 16 bits of the primary color, then of the secondary
     * color.
     */
    private int[] tileBounds = EMPTY_INTS;

    /**
     * Eight ints per tile, as two vec4 groups of flags, packed size, x and y.
     */
    private int[] tileExtras = EMPTY_INTS;

    public TileShaderProgram() {
        super(UniformLocations.class);
    }

    @Override
    public final void prepare(
            GlRenderer renderer,
            RenderTarget target,
            RenderSettings settings,
            float[] view,
            float[] projection,
            float[] size) {
        super.prepare(renderer, target, settings, view, projection, size);
        UniformLocations uniformLocations = Checks.checkNotNull((UniformLocations) locations);
        // Read once so the null check and later use see the same texture.
        Texture localTexture = this.texture;

        // Textures are only used when some tile has texture data.
        if (!dirty || tileState == null || localTexture == null) {
            GLES20.glUniform1i(uniformLocations.useTexture, 0);
        } else {
            GLES20.glUniform1i(uniformLocations.useTexture, 1);

            // Floor keeps fract in [0, 1) even for negative zoom: -0.25 gives level -1 and fract
            // 0.75.
            float level = (float) Math.floor(zoom);
            float fract = zoom - level;

            float scale = (float) Math.pow(2.0, fract);
            // The mix ramps only over the last quarter of a level: zoom 5.9 gives fract 0.9, scale
            // 2^0.9 ≈ 1.87, mix (0.9-0.75)*4 = 0.6, so blend params are (0.6, 1.87, 0.4, 0.1); any
            // fract at or below 0.75 gives mix 0.
            float mix = MathUtils.clamp((fract - 0.75f) * 4.0f, 0.0f, 1.0f);
            GLES20.glUniform1f(uniformLocations.fractionLoc, fract);
            GLES20.glUniform4f(uniformLocations.blendParamsLoc, mix, scale, 1.0f - mix, 1.0f - fract);

            // The zoom level is floored at 4, so the scale is at most 1/16; zoom level 10 gives
            // 1/1024.
            float tileScale = 1.0f / (1 << Math.max(tileState.zoomLevel(), 4));
            TileRequest request = tileState.request;
            GLES20.glUniform1f(uniformLocations.tileSizeLoc, tileScale);
            GLES20.glUniform2f(uniformLocations.tileOriginLoc, request.x, request.y);
            // Ratio between the display level and the request's zoom: level 12 against request
            // zoom 10 gives 4.
            GLES20.glUniform1f(uniformLocations.levelScaleLoc, (float) Math.pow(2.0, level - request.zoom));

            // Reciprocal sizes let texel coordinates be scaled by multiplication; a 256-wide
            // texture gives 1/256.
            GLES20.glUniform2f(uniformLocations.textureSizeLoc, 1.0f / localTexture.getWidth(), 1.0f / localTexture.getHeight());

            // The bound unit and the sampler value 6 below must stay in step.
            renderer.bindTexture(GlRenderer.TextureUnit.TEXTURE6, localTexture.getTextureId());
            GLES20.glUniform1i(uniformLocations.textureUnitLoc, 6);
        }

        // Upload the per-tile colors and texture data.
        GLES20.glUniform4iv(uniformLocations.tileBoundsLoc, tileCount * 1, tileBounds, 0);
        // Counts are in vec4s: one per tile for bounds, two per tile for extras, matching the 64
        // and 64*2 arrays in the vertex shader.
        GLES20.glUniform4iv(uniformLocations.tileExtrasLoc, tileCount * 2, tileExtras, 0);

        // Upload the current zoom.
        GLES20.glUniform1f(uniformLocations.zoomLoc, zoom);
    }

    /**
     * Sets the tile textures to use for drawing and updates tile data using the provided style
     * values.
     */
    public final void setTiles(List<LineStyle> styles,
                               TileContext context,
                               Texture newTexture) {
        // Cleared first so the loop alone decides whether any tile now has texture data.
        dirty = false;

        tileState = context;
        texture = newTexture;

        int oldTileCount = tileCount;
        // Styles past MAX_TILES are ignored.
        int newTileCount = validateTileCount(styles);

        // Reallocate buffers, if necessary
        if (newTileCount != oldTileCount) {
            tileCount = newTileCount;

            // Reallocated only when the count changes; otherwise the old arrays are reused, which
            // works because the loop overwrites all 4 and 8 slots of every tile.
            tileBounds = new int[newTileCount * 4 * 1];
            tileExtras = new int[newTileCount * 4 * 2];
        }

        // The two cursors advance by 4 and 8 per tile, matching the array strides.
        for (int i = 0, boundsIn = 0, extrasIn = 0; i < tileCount; ++i) {

            LineStyle value = styles.get(i);

            int min = value.primaryColor;
            int max = value.secondaryColor;

            // Each color is split into its upper and lower 16 bits.
            tileBounds[boundsIn++] = min >>> 16;
            // The unsigned shift keeps the upper half non-negative: 0xFF336699 splits into 0xFF33
            // and 0x6699.
            tileBounds[boundsIn++] = min & 0xffff;

            tileBounds[boundsIn++] = max >>> 16;
            tileBounds[boundsIn++] = max & 0xffff;

            // Tiles without texture data get zeros so that any residual data is cleared.
            if (value.hasSecondTexture || value.hasFirstTexture) {
                // One textured tile is enough to enable texturing for the whole draw.
                dirty = true;

                // First region's four ints, then the second's, so each fills one vec4 the shader
                // reads as a pair.
                tileExtras[extrasIn++] = value.firstFlags;
                tileExtras[extrasIn++] = LineStyle.packSize(value.firstWidth, value.firstHeight);

                tileExtras[extrasIn++] = value.firstX;
                tileExtras[extrasIn++] = value.firstY;
                tileExtras[extrasIn++] = value.secondFlags;

                tileExtras[extrasIn++] = LineStyle.packSize(value.secondWidth, value.secondHeight);
                tileExtras[extrasIn++] = value.secondX;
                tileExtras[extrasIn++] = value.secondY;
            } else {
                // Zeros overwrite values left from a tile previously stored in this slot, since
                // the arrays may be reused.
                for (int k = 0; k < 8; ++k) {
                    tileExtras[extrasIn++] = 0;
                }
            }
        }
    }

    /**
     * Caps at MAX_TILES so uploads never exceed the shader's array sizes.
     */
    private static int validateTileCount(List<?> tiles) {
        return Math.min(tiles.size(), MAX_TILES);
    }
}
