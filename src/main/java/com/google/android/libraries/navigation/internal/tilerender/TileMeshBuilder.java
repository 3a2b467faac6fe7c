/*
 * Turns one panorama tile into a textured grid mesh. createTileMesh validates its inputs, names a
 * TileMesh after the tile's zoom and x/y, and has fillTileMesh set each grid vertex. fillTileMesh
 * maps the vertex's place in the tile to a longitude and latitude over the whole image at that
 * zoom, converts that to a Cartesian point, and scales it by depth. The depth comes from the
 * panorama's depth map when useDepth is set and a map exists; otherwise defaultRadiusM is used.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.depth.DepthPanoMap;
import com.google.android.libraries.navigation.internal.panorama.LatLngConverter;
import com.google.android.libraries.navigation.internal.panorama.Panorama;
import com.google.android.libraries.navigation.internal.panorama.PanoramaPose;
import com.google.android.libraries.navigation.internal.panorama.TileCoord;
import com.google.android.libraries.navigation.internal.util.Checks;

/** Builds meshes for pano tiles. */
public class TileMeshBuilder {
    public static final TileMeshBuilder INSTANCE  = new TileMeshBuilder();
    private TileMeshBuilder() {}

    /**
     * The Checks calls reject a null pano or coord, a null-target pano, a zoom above the pano's
     * max, a non-positive grid size and a non-finite default radius before any mesh is built.
     */
    @NonNull
    public static TileMesh createTileMesh(
            @NonNull Panorama pano,
            @NonNull TileCoord coord,
            int gridMeshQuadWidth,
            int gridMeshQuadHeight,
            float defaultRadiusM,
            boolean useDepth) {
        Checks.checkNotNull(pano, "pano");
        Checks.checkArgument(!pano.isNullTarget(), "NULL_TARGET");
        Checks.checkNotNull(coord, "coord");
        Checks.checkArgumentFormatted(
                coord.zoom <= pano.getMaxZoom(),
                "Coord OOB: %s vs %s",
                new Object[] {coord, pano});
        Checks.checkArgumentFormatted(
                gridMeshQuadWidth > 0, "gridMeshQuadWidth:%s", new Object[] {gridMeshQuadWidth});
        Checks.checkArgumentFormatted(
                gridMeshQuadHeight > 0, "gridMeshQuadHeight:%s", new Object[] {gridMeshQuadHeight});
        Checks.checkFinite(defaultRadiusM, "defaultRadiusM");
        // The name encodes the tile, so zoom 2, x 3, y 1 gives "Tile#Z2@[X3,Y1]".
        final TileMesh rv =
                new TileMesh(
                        String.format(
                                "Tile#Z%s@[X%s,Y%s]", coord.zoom, coord.x, coord.y),
                        gridMeshQuadWidth,
                        gridMeshQuadHeight);
        fillTileMesh(
                pano, coord, defaultRadiusM, useDepth, rv);
        return rv;
    }

    @VisibleForTesting
    private static void fillTileMesh(
            @NonNull Panorama pano,
            @NonNull TileCoord c,
            float defaultRadiusM,
            boolean useDepth,
            @NonNull TileMesh rv) {
        // Each zoom level below max halves the image, so width 8192 at max zoom 5 and tile zoom 3
        // gives 8192 >> 2 = 2048 pixels.
        final int deltaZoom = pano.getMaxZoom() - c.zoom;
        final int deviceLimitX = pano.getImageWidth() >> deltaZoom;
        final int deviceLimitY = pano.getImageHeight() >> deltaZoom;
        // Pixel bounds of the tile within the image at this zoom, before clipping.
        final int minX = c.x * pano.getTileWidth();
        final int minY = c.y * pano.getTileHeight();
        int maxX = (c.x + 1) * pano.getTileWidth();
        int maxY = (c.y + 1) * pano.getTileHeight();
        int px = pano.getTileWidth();
        int py = pano.getTileHeight();
        float uvScaleX = 1.0f;
        float uvScaleY = 1.0f;
        // Edge tiles are clipped to the image size; their texture coordinates shrink to match.
        if (maxX > deviceLimitX) {
            // With tileWidth 512, x 2 and an image width of 1300, the range 1024..1536 is clipped
            // to 1300. That makes px 276 and uvScaleX about 0.539, so the mesh covers only the
            // filled part of the texture.
            px = deviceLimitX - minX;
            uvScaleX = px / (float) pano.getTileWidth();
            maxX = deviceLimitX;
        }
        if (maxY > deviceLimitY) {
            py = deviceLimitY - minY;
            uvScaleY = py / (float) pano.getTileHeight();
            maxY = deviceLimitY;
        }
        // This fails for a tile lying wholly past the image edge. For example, x 3 gives minX
        // 1536, which is not below 1300.
        Checks.checkState(minX < maxX && minY < maxY, "Illegal Tile %s for %s", c, pano);
        final PanoramaPose pose = pano.getPose();
        final DepthPanoMap depthPanoMap = useDepth ? pano.getDepthMap() : null;

        // Computes each vertex position on the sphere, scaled by depth, and its
        // texture coordinates.
        final float[] r = new float[4];
        // Set once before the loop; the loop scales only r[0..2], so this stays 1.
        r[3] = 1;
        // Both bounds are inclusive, giving (gridWidth+1)*(gridHeight+1) vertices, so neighbouring
        // quads share their edge vertices.
        for (int dx = 0; dx <= rv.gridWidth; ++dx) {
            for (int dy = 0; dy <= rv.gridHeight; ++dy) {
                final float ratioImgX = (float) dx / rv.gridWidth;
                final float ratioImgY = (float) dy / rv.gridHeight;
                // The pixel position over the full image width spans 360 degrees from -180 at the
                // left edge; pixel 650 of 1300 maps to 0.
                final float lngDeg =
                        (px * ratioImgX + minX) / deviceLimitX * 360 - 180;
                // Latitude runs from 90 at the image top to -90 at the bottom.
                final float latDeg =
                        90 - (py * ratioImgY + minY) / deviceLimitY * 180;
                LatLngConverter.toCartesian(
                        latDeg, lngDeg, r);
                // The depth lookup takes the longitude shifted by the pose heading, while the
                // vertex direction itself uses the unshifted longitude.
                float rotation = lngDeg + pose.heading;
                // The absolute value of the looked-up depth is used, and defaultRadiusM stands in
                // when there is no depth map.
                final float depthM =
                        depthPanoMap != null
                                ? Math.abs(depthPanoMap.depthAt(pose, latDeg, rotation, defaultRadiusM))
                                : defaultRadiusM;
                r[0] *= depthM;
                r[1] *= depthM;
                r[2] *= depthM;
                // Texture coordinates run 0..1 across the grid, times the clip scale. At dx equal
                // to gridWidth in the clipped example above, u is about 0.539.
                rv.setVertex(
                        dx, dy, r[0], r[1], r[2], ratioImgX * uvScaleX, ratioImgY * uvScaleY);
            }
        }
    }
}
