/*
 * Supplies the SMS retriever service details through overrides of its base class: the interface
 * descriptor, the start action, the feature list, a fixed number from k, and a binder-to-interface
 * conversion. The constructor forwards its arguments with the fixed value 126 inserted.
 */
package app.sms;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverApiClient extends pa.d {
  @Override
  public final IInterface o(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    // A binder from the same process with this descriptor attached yields its local object, which
    // is reused if it is already a proxy; any other binder is wrapped in a new
    // SmsRetrieverApiProxy.
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
    if (queryLocalInterface instanceof SmsRetrieverApiProxy) {
      return (SmsRetrieverApiProxy) queryLocalInterface;
    } else {
      return new SmsRetrieverApiProxy(iBinder);
    }
  }

  @Override
  public final int k() {
    return 12451000;
  }

  @Override
  public final Feature[] r() {
    return SmsFeatures.API_FEATURES;
  }

  @Override
  public final String w() {
    return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
  }

  @Override
  public final String x() {
    return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
  }

  public SmsRetrieverApiClient(
      Context context, Looper looper, pa.c_2 settings, na.d connectionCallbacks, na.j_2 listener) {
    super(
        context,
        looper,
        126,
        settings,
        connectionCallbacks,
        listener);
  }
}
