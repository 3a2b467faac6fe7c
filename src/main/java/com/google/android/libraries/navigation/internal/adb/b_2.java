package com.google.android.libraries.navigation.internal.adb;

import com.google.android.libraries.navigation.internal.ack.n_2;
import com.google.android.libraries.navigation.internal.ack.p_2;
import com.google.android.libraries.navigation.internal.ada.d;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;

/**
 * Decodes the compressed DepthMap and PanoMap binary data into a combined depth and pano map.
 *
 * <p>Both inflated formats start with a header: a uint8 header size (8), uint16 count, uint16
 * width, uint16 height and a uint8 indices offset (8), followed by one uint8 index per cell of the
 * width x height map. Entry 0 of the indexed data is unused.
 */
public class b_2 {
  private static final String b = "b";

  public static final b_2 a = new b_2();

  private static final int DEPTH_MAP_HEADER_SIZE = 8;
  private static final int PANO_MAP_HEADER_SIZE = 8;

  private b_2() {}

  /**
   * Parses a "DepthMap" data file along with an accompanying "PanoMap" data file.
   *
   * @param depthData Bytes of the compressed DepthMap data.
   * @param panoData Bytes of the compressed PanoMap data.
   *
   * @return the empty map if either input is null or neither input could be parsed. Otherwise a
   *     map built from whichever of the two inputs parsed successfully.
   */
  public static com.google.android.libraries.navigation.internal.ada.b_2 a(byte[] depthData, byte[] panoData) {
    // Either input missing yields the shared empty map, even if the other input could be parsed.
    if (depthData == null || panoData == null) {
      if (n_2.a(b, 5)) {
        Arrays.toString(depthData);
        Arrays.toString(panoData);
      }
      return com.google.android.libraries.navigation.internal.ada.b_2.a;
    }

    byte[][] dep = null;
    d[] planes = null;
    // Each input is parsed in its own try block, so a failure in one still lets the other
    // contribute to the result.
    try {
      final p_2<byte[][], d[]> depthMap = a(depthData);
      dep = depthMap.a;
      planes = depthMap.b;
    } catch (RuntimeException | IOException e) {
      n_2.a(b, 6);
    }

    byte[][] pano = null;
    com.google.android.libraries.navigation.internal.ada.a_2[] locations = null;
    try {
      p_2<byte[][], com.google.android.libraries.navigation.internal.ada.a_2[]> panoAndLocations =
          b(panoData);
      pano = panoAndLocations.a;
      locations = panoAndLocations.b;
    } catch (RuntimeException | IOException e) {
      n_2.a(b, 6);
    }

    final com.google.android.libraries.navigation.internal.ada.b_2 result;
    // Planes only accompany the depth grid and locations only the pano grid, so each array is
    // non-null exactly when its grid is.
    if (dep != null && pano != null) {
      result = new com.google.android.libraries.navigation.internal.ada.b_2(dep, planes, pano, locations);
    } else if (dep != null) {
      result = new com.google.android.libraries.navigation.internal.ada.b_2(dep, planes);
    } else if (pano != null) {
      result = new com.google.android.libraries.navigation.internal.ada.b_2(pano, locations);
    } else {  // (dep == null && pano == null)
      result = com.google.android.libraries.navigation.internal.ada.b_2.a;
    }
    n_2.a(b, 4);
    return result;
  }

  private static p_2<byte[][], d[]> a(byte[] depthData) throws IOException {
    final a_2 ledi = c(depthData);
    // The mask is redundant after readUnsignedByte, but harmless.
    final int depthMapHeaderSize = ledi.readUnsignedByte() & 0xFF;
    if (depthMapHeaderSize != DEPTH_MAP_HEADER_SIZE) {
      throw new IOException(
          "DepthMap has unexpected header size: " + depthMapHeaderSize);
    }
    final int numPlanes = ledi.readUnsignedShort();
    final int width = ledi.readUnsignedShort();
    final int height = ledi.readUnsignedShort();
    final int planeIdxOffset = ledi.readUnsignedByte();
    if (planeIdxOffset != DEPTH_MAP_HEADER_SIZE) {
      throw new IOException(
          "DepthMap has unexpected plane indices offset: " + planeIdxOffset);
    }

    // Index 0 is unused, so a count of 0 or 1 means there is no usable entry. A zero dimension
    // means there is no grid to read.
    if (numPlanes <= 1 || width == 0 || height == 0) {
      throw new IOException(
          String.format("No plane data! [numPlanes,width,height]=[%s,%s,%s]",
              numPlanes, width, height));
    }

    // read the 2D map of plane indices, one byte per cell
    final int numPixels = width * height;
    byte[] depthMapRawPlanes = new byte[numPixels];
    ledi.readFully(depthMapRawPlanes);
    // the indices are stored row by row; regroup them as [x][y]
    byte[][] depthMap = new byte[width][height];
    for (int x1 = 0; x1 < width; x1++) {
      for (int y = 0; y < height; y++) {
        // Cell (x, y) sits at x + y * width. For example, with width 3, cell (1, 2) is at index 7.
        depthMap[x1][y] = depthMapRawPlanes[x1  + (y  * width)]; // transpose
      }
    }

    DepthPlaneArray:
    {
    }
    d[] planes = new d[numPlanes];
    // plane 0 is unused; skip its four floats
    for (int x1 = 0; x1 < 4; x1++) {
      ledi.readFloat();
    }

    planes[0] = null;
    for (int x1 = 1; x1 < planes.length; x1++) {
      // Arguments are evaluated left to right, so the four floats are passed in stream order.
      planes[x1] = new d(
              ledi.readFloat(), ledi.readFloat(), ledi.readFloat(), ledi.readFloat());
    }

    return new p_2<>(depthMap, planes);
  }

  private static p_2<byte[][], com.google.android.libraries.navigation.internal.ada.a_2[]> b(byte[] panoData)
      throws IOException {
    final a_2 ledi = c(panoData);

    // The mask is redundant after readUnsignedByte, but harmless.
    final int panoMapHeaderSize = ledi.readUnsignedByte() & 0xFF;
    if (panoMapHeaderSize != PANO_MAP_HEADER_SIZE) {
      throw new IOException(
          "PanoMap has unexpected header size: " + panoMapHeaderSize);
    }
    final int numPanos = ledi.readUnsignedShort();
    final int width = ledi.readUnsignedShort();
    final int height = ledi.readUnsignedShort();
    final int panoIdxOffset = ledi.readUnsignedByte();
    if (panoIdxOffset != PANO_MAP_HEADER_SIZE) {
      throw new IOException(
          "PanoMap has unexpected pano indices offset: " + panoIdxOffset);
    }

    // Index 0 is unused, so fewer than two panos leaves nothing to read.
    if (numPanos <= 1 || width == 0 || height == 0) {
      throw new IOException(
          String.format("No pano data! [numPanos,width,height]=[%s,%s,%s]",
              numPanos, width, height));
    }

    // read the 2D map of pano indices, one byte per cell
    final int numPixels = width * height;
    byte[] panoIdxPlanes = new byte[numPixels];
    ledi.readFully(panoIdxPlanes);
    // the indices are stored row by row; regroup them as [x][y]
    byte[][] panoMaps = new byte[width][height];
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        panoMaps[x][y] = panoIdxPlanes[x  + (y  * width)]; // transpose
      }
    }

    // 1. Each pano id is a 22-byte string; index 0 is unused.
    String[] panoIds = new String[numPanos];
    panoIds[0] = null;
    // The buffer is reused for every id. Each String copies the bytes, and the platform default
    // charset decodes them.
    byte[] readBuf = new byte[22];
    // All ids come before any location floats, so this loop must finish before the next one
    // starts.
    for (int i = 1; i < numPanos; i++) {
      ledi.readFully(readBuf);
      panoIds[i] = new String(readBuf);
    }

    // 2. Two floats per pano follow; index 0 is unused.
    com.google.android.libraries.navigation.internal.ada.a_2[] locations =
        new com.google.android.libraries.navigation.internal.ada.a_2[numPanos];
    locations[0] = null;
    for (int i = 1; i < numPanos; i++) {
      locations[i] = new com.google.android.libraries.navigation.internal.ada.a_2(
          panoIds[i],
          ledi.readFloat(),
          ledi.readFloat());
    }

    return new p_2<>(panoMaps, locations);
  }

  /**
   * Wraps the compressed data in an inflater and a little-endian reader.
   *
   * @param fromZipData the compressed data.
   *
   * @return a little-endian {@link a_2} over the inflated data.
   */
  private static a_2 c(byte[] fromZipData) {
    // Data is zlib-inflated, then read little-endian. Failures surface from the reads and are
    // caught by the callers.
    return new a_2(new InflaterInputStream(new ByteArrayInputStream(fromZipData)));
  }
}
