/*
 * Supplies a new ClientInfo message on each create call, filled from the time zone, values taken
 * from the controller, the platform SDK level and a device class. Each string field goes through
 * the same steps on the builder: copy the instance if it is not mutable, reject null through
 * getClass, set the field's presence bit in bitField, then assign the value.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.os.Build;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.navconfig2.ClientInfo;
import com.google.android.libraries.navigation.internal.device.DeviceClassifier;
import com.google.android.libraries.navigation.internal.util.StringUtils;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

final class ClearcutPayloadFactory implements Supplier {
  private final ClearcutControllerImpl controller;

  public ClearcutPayloadFactory(ClearcutControllerImpl controller) {
    this.controller = controller;
  }

  private ClientInfo buildClientInfo() {
    ClientInfo.ClientInfoBuilder build = (ClientInfo.ClientInfoBuilder) ClientInfo.DEFAULT_INSTANCE.createBuilder();
    String id = StringUtils.timeZoneId();
    // Copy-on-write: a shared, immutable instance is copied before the first write.
    if (!build.instance.isMutable()) {
      build.copyOnWriteInternal();
    }
    ClientInfo clientInfo = (ClientInfo) build.instance;
    // getClass throws NullPointerException on a null id, so a null value fails here rather than
    // being stored.
    id.getClass();
    clientInfo.bitField |= 512;
    clientInfo.timeZone = id;
    // The controller's api key is stored in the region field.
    String apiKey = ClearcutControllerImpl.getApiKey(this.controller);
    if (!build.instance.isMutable()) {
      build.copyOnWriteInternal();
    }
    ClientInfo clientInfo2 = (ClientInfo) build.instance;
    apiKey.getClass();
    clientInfo2.bitField |= 32;
    clientInfo2.region = apiKey;
    // The version name from the controller's session supplier goes into language after
    // toSafeString.
    String safeString = StringUtils.toSafeString(((VersionInfo) ClearcutControllerImpl.getSessionSupplier(this.controller).get()).getVersionName());
    if (!build.instance.isMutable()) {
      build.copyOnWriteInternal();
    }
    ClientInfo clientInfo3 = (ClientInfo) build.instance;
    safeString.getClass();
    clientInfo3.bitField |= 64;
    clientInfo3.language = safeString;
    String safeString2 = StringUtils.toSafeString(ClearcutControllerImpl.getApplication(this.controller));
    if (!build.instance.isMutable()) {
      build.copyOnWriteInternal();
    }
    ClientInfo clientInfo4 = (ClientInfo) build.instance;
    safeString2.getClass();
    clientInfo4.bitField |= 2048;
    clientInfo4.buildId = safeString2;
    // SDK level as a decimal string, so 34 becomes "34".
    String valueOf = String.valueOf(Build.VERSION.SDK_INT);
    if (!build.instance.isMutable()) {
      build.copyOnWriteInternal();
    }
    ClientInfo clientInfo5 = (ClientInfo) build.instance;
    valueOf.getClass();
    clientInfo5.bitField |= 1024;
    clientInfo5.osVersion = valueOf;
    // The device class is a primitive int, so it needs no null check.
    int iClassify = DeviceClassifier.INSTANCE.classify(ClearcutControllerImpl.getApplication(this.controller));
    if (!build.instance.isMutable()) {
      build.copyOnWriteInternal();
    }
    ClientInfo clientInfo6 = (ClientInfo) build.instance;
    clientInfo6.bitField |= 4194304;
    clientInfo6.limit = iClassify;
    // Each call starts from a new builder, so messages are not shared between calls.
    return (ClientInfo) build.build();
  }

  @Override
  public final Object create() {
    return buildClientInfo();
  }
}
