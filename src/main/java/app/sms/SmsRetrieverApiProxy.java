/*
 * Wraps a binder as an IInterface; asBinder returns the same binder, and descriptor holds the
 * interface name the client looks up.
 */
package app.sms;

import android.os.IBinder;
import android.os.IInterface;

/** A proxy that wraps a remote {@link IBinder}. */
public final class SmsRetrieverApiProxy implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public SmsRetrieverApiProxy(IBinder binder) {
    this.binder = binder;
    descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
