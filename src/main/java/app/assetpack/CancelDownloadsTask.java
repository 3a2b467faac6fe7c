/*
 * Runs as a td.g_2 task. a() turns each module name, in list order, into a Bundle keyed
 * module_name, then makes a single J call on service.c.k with the bundle list. A CallbackBase that
 * reports to callback receives the reply.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks the asset pack service to cancel the downloads of the given modules.
 */
public final class CancelDownloadsTask extends td.g_2 {

  public final com.google.android.play.core.assetpacks.a_2 service;

  public final List moduleNames;
  public final w6.g_2 callback;

  public CancelDownloadsTask(
      com.google.android.play.core.assetpacks.a_2 service,
      w6.g_2 parentCallback,
      List moduleNames,
      w6.g_2 callback) {
    super(parentCallback);
    this.service = service;
    this.moduleNames = moduleNames;
    this.callback = callback;
  }

  @Override
  public final void a() {
    List moduleNames = this.moduleNames;
    // Sized to the list; an empty list still sends the call with no bundles, and a duplicate name
    // gives a duplicate bundle.
    ArrayList bundles = new ArrayList(moduleNames.size());
    Iterator iterator = moduleNames.iterator();
    while (iterator.hasNext()) {
      String moduleName = (String) iterator.next();
      Bundle bundle = new Bundle();
      bundle.putString("module_name", moduleName);
      bundles.add(bundle);
    }
    try {
      com.google.android.play.core.assetpacks.a_2 service = this.service;
      service.c.k.J(
          service.a,
          bundles,
          com.google.android.play.core.assetpacks.a_2.g(),
          new CallbackBase<>(this.service, this.callback));
    } catch (RemoteException e) {
      // A RemoteException goes only to a_2.f.c with the module list; callback is not called on
      // this path.
      com.google.android.play.core.assetpacks.a_2.f.c(e, "cancelDownloads(%s)", this.moduleNames);
    }
  }
}
