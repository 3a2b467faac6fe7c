/*
 * Wraps an IBinder as an IInterface that returns it unchanged from asBinder, alongside a fixed
 * interface descriptor string.
 */
package referrer;

import android.os.IBinder;
import android.os.IInterface;

public class ReferrerServiceProxy implements IInterface {

  public final IBinder binder;

  public ReferrerServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final String descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

}
