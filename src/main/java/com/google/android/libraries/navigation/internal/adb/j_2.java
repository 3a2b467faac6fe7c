/*
 * Builds protobuf request messages for spherical images and turns the responses into tile byte
 * arrays and Bitmaps. The static block builds two reusable messages: a format message with its
 * enum set to CJPEG, which the request builder copies into every request's parameters, and the
 * public parameter message b with two boolean fields set. A request nests a dimensions message
 * inside a parameters message inside the outer request. A response is flattened into a map from
 * tile keys to byte arrays, and a separate method decodes a byte array into a Bitmap.
 */
package com.google.android.libraries.navigation.internal.adb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.ack.n_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.agt.m_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Helper for building image requests and decoding images from an image response.
 */
public class j_2 {

  private static final String c;
  public static final j_2 a;
  private static final com.google.android.libraries.navigation.internal.agt.d.a_2 d_3;
  public static final m_2.b_2.c_2 b;

  static {
    // Used only as the tag passed to n_2.a when prefixed data is found.
    c = "j";
    a = new j_2();
    // Built once and shared, so each request built below carries the same CJPEG format message.
    d_3 = (com.google.android.libraries.navigation.internal.agt.d.a_2) (ap_2)
        ((com.google.android.libraries.navigation.internal.agt.d.a_2.b_2)
            com.google.android.libraries.navigation.internal.agt.d.a_2.a.q())
        .a(com.google.android.libraries.navigation.internal.agt.d.a_2.a_3.CJPEG)
        .p();

    // Default parameters with the flags at bits 2 and 4 switched on
    ap_2.b_2 paramsBuilder = (m_2.b_2.c_2.a_2) m_2.b_2.c_2.a.q();
    // Each field write follows this check on the builder's current message, and the message is
    // read again from paramsBuilder.b afterwards, so the write lands on whatever message the
    // builder holds once r() has run.
    if (!paramsBuilder.b.B()) {
      paramsBuilder.r();
    }
    ap_2 paramsMessage = paramsBuilder.b;
    m_2.b_2.c_2 params = (m_2.b_2.c_2) paramsMessage;
    // The b field is a presence bitmask, and each boolean is paired with its own bit, so after
    // both writes b has bits 2 and 4 (value 6) set in addition to any bits that were already
    // there.
    params.b |= 2;
    params.d = true;
    if (!paramsMessage.B()) {
      paramsBuilder.r();
    }
    m_2.b_2.c_2 currentParams = (m_2.b_2.c_2) paramsBuilder.b;
    currentParams.b |= 4;
    currentParams.e = true;
    b = (m_2.b_2.c_2) (ap_2) paramsBuilder.p();
  }

  // Utility class, no public constructor
  private j_2() {
  }

  // returns a Bitmap, given a JPEG byte array; data starting with 'C' is unpacked first
  @NonNull
  public static Bitmap a(@NonNull byte[] jpegData,
                         @NonNull Bitmap.Config bitmapConfig,
                         @NonNull com.google.android.libraries.navigation.internal.acz.c_2 keyForDebugging)
      throws Throwable {
    r_2.a(jpegData, "jpegData");
    // Indexing jpegData[0] below needs at least one byte, so an empty array is rejected here
    // first.
    r_2.a(jpegData.length > 0, "Empty jpeg array.");
    r_2.a(bitmapConfig, "bitmapConfig");
    r_2.a(keyForDebugging, "keyForDebugging");

    byte[] jpegUnprefixedData = jpegData;
    // A first byte of 'C' sends the whole array, first byte included, through b_2.a, and its
    // output is what gets decoded; any other first byte decodes the array unchanged.
    boolean hasPrefix = (jpegData[0] == (byte) 'C');
    if (hasPrefix) {
      n_2.a(c, 4);
      jpegUnprefixedData = com.google.android.libraries.navigation.internal.ach.b_2.a(jpegData);
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = bitmapConfig;
    options.inDither = true;
    // Decodes the entire buffer from offset 0, using the caller's config as the preferred pixel
    // format and with dithering requested.
    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegUnprefixedData, 0, jpegUnprefixedData.length, options);

    return bitmap;
  }

  // Builds a spherical image request for the given size and zoom
  @NonNull
  public static m_2.b_2.b_3 a(int width, int height, int zoom) {
    m_2.b_2.h_2.b_3 requestParamsBuilder = (m_2.b_2.h_2.b_3) m_2.b_2.h_2.a.q();
    m_2.b_2.h_2.a_2.a_3 dimensionsBuilder = (m_2.b_2.h_2.a_2.a_3) m_2.b_2.h_2.a_2.a.q();
    if (!dimensionsBuilder.b.B()) {
      dimensionsBuilder.r();
    }
    ap_2 dimensionsMessage = dimensionsBuilder.b;
    m_2.b_2.h_2.a_2 dimensions = (m_2.b_2.h_2.a_2) dimensionsMessage;
    // Width and height take presence bits 1 and 2 in the dimensions bitmask, so for width 1024 and
    // height 768 both fields are stored and b gains bits 1 and 2.
    dimensions.b |= 1;
    dimensions.c = width;
    if (!dimensionsMessage.B()) {
      dimensionsBuilder.r();
    }
    m_2.b_2.h_2.a_2 currentDimensions = (m_2.b_2.h_2.a_2) dimensionsBuilder.b;
    currentDimensions.b |= 2;
    currentDimensions.d = height;

    // The filled dimensions builder is handed to the parameters builder here, before zoom, format
    // and the fixed value 512 are set on the parameters.
    ap_2.b_2 paramsBuilder = requestParamsBuilder.a(dimensionsBuilder);
    if (!paramsBuilder.b.B()) {
      paramsBuilder.r();
    }
    ap_2 paramsMessage = paramsBuilder.b;
    m_2.b_2.h_2 params = (m_2.b_2.h_2) paramsMessage;
    params.b |= 4;
    params.e = zoom;
    com.google.android.libraries.navigation.internal.agt.d.a_2 jpegFormat = j_2.d_3;
    if (!paramsMessage.B()) {
      paramsBuilder.r();
    }
    m_2.b_2.h_2 formatParams = (m_2.b_2.h_2) paramsBuilder.b;
    Objects.requireNonNull(jpegFormat);
    formatParams.c = jpegFormat;
    formatParams.b |= 1;
    if (!paramsBuilder.b.B()) {
      paramsBuilder.r();
    }
    m_2.b_2.h_2 sizeParams = (m_2.b_2.h_2) paramsBuilder.b;
    sizeParams.b |= 2;
    sizeParams.d = 512;
    m_2.b_2.h_2 requestParams = (m_2.b_2.h_2) (ap_2) paramsBuilder.p();

    m_2.b_2.b_3 requestBuilder = (m_2.b_2.b_3) m_2.b_2.a.q();
    if (!requestBuilder.b.B()) {
      requestBuilder.r();
    }
    m_2.b_2 request = (m_2.b_2) requestBuilder.b;
    Objects.requireNonNull(requestParams);
    request.j = requestParams;
    // The parameters go into field j with presence bit 0x80; fields o (set to 4) and n (set to
    // true) below use bits 0x1000 and 0x800.
    request.b |= 0x80;
    if (!requestBuilder.b.B()) {
      requestBuilder.r();
    }
    ap_2 requestMessage = requestBuilder.b;
    m_2.b_2 qualityRequest = (m_2.b_2) requestMessage;
    qualityRequest.b |= 0x1000;
    qualityRequest.o = 4;
    if (!requestMessage.B()) {
      requestBuilder.r();
    }
    m_2.b_2 cacheRequest = (m_2.b_2) requestBuilder.b;
    cacheRequest.b |= 0x800;
    cacheRequest.n = true;

    return requestBuilder.a(m_2.b_2.d.SPHERICAL);
  }

  @NonNull
  public static Map<com.google.android.libraries.navigation.internal.acz.c_2, byte[]> a(
      @NonNull m_2.c_2 responseProto) {
    r_2.a(responseProto, "responseProto");

    Map<com.google.android.libraries.navigation.internal.acz.c_2, byte[]> tiles = new HashMap<>();
    String responseId = responseProto.c;
    m_2.c_2.f_2 tileSet = responseProto.f;
    // A response without a tile set falls back to the default instance m_2.c_2.f_2.a, so the
    // method still returns a map, possibly empty.
    if (tileSet == null) {
      tileSet = m_2.c_2.f_2.a;
    }
    int zoom = tileSet.c;
    for (m_2.c_2.f_2.a_2 tileEntry : tileSet.f) {
      // Each key combines the response id, the entry's two coordinates c and d, and the tile set's
      // zoom; if two entries give equal keys, HashMap.put keeps the later entry's bytes.
      com.google.android.libraries.navigation.internal.acz.c_2 key =
          new com.google.android.libraries.navigation.internal.acz.c_2(responseId, tileEntry.c, tileEntry.d, zoom);
      tiles.put(key, tileEntry.f.j());
    }

    return tiles;
  }
}
