/*
 * Pairs a ConnectionResult with an int error code, both fixed once built.
 */
package app.dalvato;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionResultHolder {

  public final ConnectionResult result;

  public final int errorCode;

  public ConnectionResultHolder(ConnectionResult result, int errorCode) {
    // A null result fails here with a NullPointerException.
    Objects.requireNonNull(result, "null reference");
    this.result = result;
    this.errorCode = errorCode;
  }

}
