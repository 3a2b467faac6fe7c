/*
 * Stamps a diagnostics event with details about the host app and device. The constructor resolves
 * the package name, app signature, device type, optional session-ID supplier and storage reader
 * once per instance. buildClientInfo then takes a builder seeded from the event and attaches a
 * device-info message built from those stored values. It adds free and total storage only when a
 * context check passes, and prefixes the session ID onto the event's existing x code. @CheckResult
 * flags callers that ignore the returned event.
 */
package com.google.android.libraries.navigation.internal.logging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.CheckResult;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.diagnostics.aj_2;
import com.google.android.libraries.navigation.internal.xl.ar;

import java.util.Objects;

/** Utility to bundle commonly used client information into an event. */
final class ClientInfoBuilder {
  private final Context context;
  private final String packageName;
  private final String appSignature;
  /**
   * Null when the constructor's optional reports no value through c(); buildClientInfo then skips
   * the session-ID step entirely.
   */
  private final cg_2<ar> sessionIdSupplier;
  private final String clientVersion;
  private final aj_2.b_2.a_2 deviceType;
  private final com.google.android.libraries.navigation.internal.qv.a_2 storageStats;
  /**
   * Total space in units of 1024 bytes, taken from a supplier built once in the constructor. Free
   * space, by contrast, is read again on every buildClientInfo call.
   */
  private final cg_2<Long> totalSpace;

  /**
   * Constructs an instance of {@link ClientInfoBuilder}.
   *
   * @param context a full Context instance.
   * @param sessionInfoOptional session info supplier.
   * @param versionIn version string included in the client info.
   */
  public ClientInfoBuilder(
      Context context,
      at<DropdownAction> sessionInfoOptional,
      String versionIn) {
    this.context = context;
    this.packageName = context.getPackageName();
    this.appSignature = com.google.android.libraries.navigation.internal.xq.a_2.b(context);
    this.sessionIdSupplier = sessionInfoOptional.c() ? sessionInfoOptional.a().a() : null;
    this.clientVersion = versionIn;
    this.deviceType = getDeviceType(context.getPackageManager());
    this.storageStats = new com.google.android.libraries.navigation.internal.qv.a_2(context);
    // Dividing by 1024 converts bytes to units of 1024 bytes, e.g. 68,719,476,736 bytes gives
    // 67,108,864.
    this.totalSpace =
        cj_2.a(() -> storageStats.a().getTotalSpace() / 1024L);
  }

  /**
   * Watch is tested before leanback, so a device reporting both is WATCH. The automotive test is
   * separate and overrides either, so a watch that also reports automotive yields AUTOMOTIVE. With
   * none of the three features the PHONE_OR_TABLET default stays.
   */
  private static aj_2.b_2.a_2 getDeviceType(PackageManager packageManager) {
    aj_2.b_2.a_2 result = aj_2.b_2.a_2.PHONE_OR_TABLET;
    if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
      result = aj_2.b_2.a_2.WATCH;
    } else if (packageManager.hasSystemFeature("android.software.leanback")) {
      result = aj_2.b_2.a_2.LEANBACK;
    }

    if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
      result = aj_2.b_2.a_2.AUTOMOTIVE;
    }

    return result;
  }

  @CheckResult
  public final aj_2.n_2 buildClientInfo(aj_2.n_2 event) {
    int builderKind = ap_2.g_2.e;
    // The builder is obtained from the event with the event passed back in, so it starts from the
    // event's own fields and this method only overwrites the ones written below.
    ap_2.b_2 builder =
        (aj_2.n_2.a_2) ((ap_2.b_2) event.a(builderKind, null)).a(event);

    // Write the device info first.
    ap_2.b_2 deviceInfoBuilder = (aj_2.b_2.b_3) aj_2.b_2.a.q();
    aj_2.b_2.a_2 variant = this.deviceType;
    // Every write on deviceInfoBuilder first calls r() when b.B() is false, then sets a field
    // together with its own bit in b. Keep that guard and the field/bit pairing when adding
    // fields.
    if (!deviceInfoBuilder.b.B()) {
      deviceInfoBuilder.r();
    }
    aj_2.b_2 deviceInfo = (aj_2.b_2) deviceInfoBuilder.b;
    deviceInfo.e = variant.e;
    deviceInfo.b |= 4;

    // Package name of the host app.
    String appPackage = this.packageName;
    // Package name, version and signature are each written only when non-null; otherwise their
    // bits 1, 2 and 0x10 stay clear.
    if (appPackage != null) {
      if (!deviceInfoBuilder.b.B()) {
        deviceInfoBuilder.r();
      }
      aj_2.b_2 withPackage = (aj_2.b_2) deviceInfoBuilder.b;
      Objects.requireNonNull(appPackage);
      withPackage.b |= 1;
      withPackage.c = appPackage;
    }

    if (!deviceInfoBuilder.b.B()) {
      deviceInfoBuilder.r();
    }
    aj_2.b_2 withConstant = (aj_2.b_2) deviceInfoBuilder.b;
    withConstant.b |= 8;
    // A fixed value written with bit 8 on every call, unlike the optional fields around it.
    withConstant.f = 472275474L;

    String version = this.clientVersion;
    if (version != null) {
      if (!deviceInfoBuilder.b.B()) {
        deviceInfoBuilder.r();
      }
      aj_2.b_2 withVersion = (aj_2.b_2) deviceInfoBuilder.b;
      Objects.requireNonNull(version);
      withVersion.b |= 2;
      withVersion.d = version;
    }

    String signature = this.appSignature;
    if (signature != null) {
      if (!deviceInfoBuilder.b.B()) {
        deviceInfoBuilder.r();
      }
      aj_2.b_2 withSignature = (aj_2.b_2) deviceInfoBuilder.b;
      Objects.requireNonNull(signature);
      withSignature.b |= 0x10;
      withSignature.g = signature;
    }

    if (!builder.b.B()) {
      builder.r();
    }
    aj_2.n_2 withDeviceInfo = (aj_2.n_2) builder.b;
    aj_2.b_2 builtDeviceInfo = (aj_2.b_2) deviceInfoBuilder.p();
    Objects.requireNonNull(builtDeviceInfo);
    withDeviceInfo.t = builtDeviceInfo;
    // Device info is attached on every call, while storage and session data below depend on
    // conditions.
    withDeviceInfo.b |= 0x1000000;

    // Add storage information when available.
    if (com.google.android.libraries.navigation.internal.qs.a_2.c(context)) {
      ap_2.b_2 storageBuilder = (aj_2.g_2.a_2) aj_2.g_2.a.q();

      // Read on each call so it reflects current free space, while total comes from the supplier
      // built in the constructor.
      long freeSpace = storageStats.a().getFreeSpace() / 1024L;
      if (!storageBuilder.b.B()) {
        storageBuilder.r();
      }
      aj_2.g_2 withFree = (aj_2.g_2) storageBuilder.b;
      withFree.b |= 1;
      withFree.c = freeSpace;

      long totalSpace = this.totalSpace.a().longValue();
      if (!storageBuilder.b.B()) {
        storageBuilder.r();
      }
      aj_2.g_2 withTotal = (aj_2.g_2) storageBuilder.b;
      withTotal.b |= 2;
      withTotal.d = totalSpace;

      if (!builder.b.B()) {
        builder.r();
      }
      aj_2.n_2 withStorage = (aj_2.n_2) builder.b;
      aj_2.g_2 stats = (aj_2.g_2) storageBuilder.p();
      Objects.requireNonNull(stats);
      withStorage.v = stats;
      withStorage.b |= 0x4000000;
    }

    // If we have a session ID, prefix it onto any existing value.
    cg_2<ar> sessionIdSupplier = this.sessionIdSupplier;
    String sessionId;
    if (sessionIdSupplier == null) {
      sessionId = null;
    } else {
      sessionId = sessionIdSupplier.a().toString();
    }
    // TextUtils.isEmpty treats both null (no supplier) and an empty string as absent, so neither
    // case touches x.
    if (!TextUtils.isEmpty(sessionId)) {
      aj_2.a_2 appInfo = event.x;
      if (appInfo == null) {
        // With no x on the event, the builder starts from aj_2.a_2.a instead.
        appInfo = aj_2.a_2.a;
      }
      ap_2.b_2 errorInfoBuilder =
          (aj_2.a_2.a_3) ((ap_2.b_2) appInfo.a(builderKind, null)).a(appInfo);

      // Package the data together.
      if (((aj_2.a_2) errorInfoBuilder.b).c.isEmpty()) {
        if (!errorInfoBuilder.b.B()) {
          errorInfoBuilder.r();
        }
        aj_2.a_2 withCode = (aj_2.a_2) errorInfoBuilder.b;
        Objects.requireNonNull(sessionId);
        withCode.b |= 1;
        withCode.c = sessionId;
      } else {
        String combined =
            new StringBuilder(sessionId)
                .append("::")
                .append(((aj_2.a_2) errorInfoBuilder.b).c)
                .toString();
        if (!errorInfoBuilder.b.B()) {
          errorInfoBuilder.r();
        }
        aj_2.a_2 withCode = (aj_2.a_2) errorInfoBuilder.b;
        Objects.requireNonNull(combined);
        withCode.b |= 1;
        withCode.c = combined;
      }

      if (!builder.b.B()) {
        builder.r();
      }
      aj_2.n_2 withAppInfo = (aj_2.n_2) builder.b;
      aj_2.a_2 builtAppInfo = (aj_2.a_2) errorInfoBuilder.p();
      Objects.requireNonNull(builtAppInfo);
      withAppInfo.x = builtAppInfo;
      withAppInfo.b |= 0x10000000;
    }

    // The result always carries device info, plus storage and x only when their conditions held.
    return (aj_2.n_2) builder.p();
  }
}
