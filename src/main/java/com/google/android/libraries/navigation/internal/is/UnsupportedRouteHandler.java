/*
 * Decoder that fails on use: decode reports a new UnsupportedOperationException to ErrorReporter
 * and returns an UNEXPECTED_EXCEPTION result, while canDecode throws directly. RoadGraphRequest
 * hands one to its base class, and its own decode override records payloads without going through
 * this decoder.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.format.TileFormat.Kind;
import com.google.android.libraries.navigation.internal.logging.ErrorReporter;
import com.google.android.libraries.navigation.internal.style2.DecodeError;
import com.google.android.libraries.navigation.internal.style2.DecodeResult;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.styling.TileType;
import com.google.android.libraries.navigation.internal.tilesource.TileDecoder;

/** A placeholder parser that reports an error if used. */
final class UnsupportedRouteHandler implements TileDecoder {

  public UnsupportedRouteHandler() {
  }

  @Override
  public DecodeResult decode(
      Kind kind,
      TileType type,
      TileRequest key,
      byte[] content,
      MapPoint reentryPoint) {
    // decode never throws; the error is reported and turned into a failed result for the caller.
    Throwable exception = new UnsupportedOperationException();
    exception.fillInStackTrace();
    ErrorReporter.report(exception);
    return DecodeResult.of(DecodeError.UNEXPECTED_EXCEPTION);
  }

  @Override
  public boolean canDecode(byte[] content) {
    throw new UnsupportedOperationException();
  }
}
