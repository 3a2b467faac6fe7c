/*
 * Adapts a map lifecycle to a ch_2 delegate held in b. a(Bundle) creates the delegate through the
 * factory f, passing the options, d.g() as the useViewAsContext flag, the context manager and the
 * environment. The other lifecycle methods forward to it. b() tears it down: it calls B(), drops
 * the delegate and calls d.f(). Only c() and a(ba_2) check for a missing delegate, so the other
 * forwarding methods need a(Bundle) to have run and b() not to have run yet.
 */
package com.google.android.libraries.navigation.internal.acn;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.GoogleMapOptions;

public class ee_2 extends com.google.android.libraries.navigation.internal.pj.r_2 {

  /**
   * Default factory for the public constructor; it passes all four arguments to bw.a.
   */
  private static final a_2 a =
      (googleMapOptions, useViewAsContext, contextManager, environment) -> {
        return bw.a(
            googleMapOptions, useViewAsContext, contextManager, environment);
      };

  private final GoogleMapOptions c;

  private final bh_2 d;

  private final a_2 f;

  private final f_2 e;

  private ch_2 b;

  public ee_2(
      GoogleMapOptions googleMapOptions,
      bh_2 contextManager,
      f_2 environment) {
    this(googleMapOptions, contextManager, environment, a);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ov.k a() {
    return com.google.android.libraries.navigation.internal.ov.o_2.a(b.y());
  }

  @Override
  public final void b() {
    b.B();
    // With b cleared, c() and a(ba_2) do nothing after destruction.
    b = null;
    d.f();
  }

  @Override
  public final void c() {
    if (b != null) {
      b.C();
    }
  }

  @VisibleForTesting
  private ee_2(
      GoogleMapOptions googleMapOptions,
      bh_2 contextManager,
      f_2 environment,
      a_2 mapFactory) {
    super();
    // A null options argument becomes a new GoogleMapOptions, so c is never null.
    this.c = googleMapOptions == null ? new GoogleMapOptions() : googleMapOptions;
    this.d = com.google.android.libraries.navigation.internal.ack.r_2.a(contextManager, "contextManager");
    this.e = com.google.android.libraries.navigation.internal.ack.r_2.a(environment, "environment");
    this.f = com.google.android.libraries.navigation.internal.ack.r_2.a(mapFactory, "googleMapFactory");
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.pj.ba_2 callback) {
    // The field is read once, so the null check and the call use the same delegate even if b()
    // clears it.
    com.google.android.libraries.navigation.internal.pj.k delegate = b;
    if (delegate != null) {
      try {
        delegate.a(callback);
      } catch (RemoteException e) {
        // a(ba_2) declares no checked exceptions, so RemoteException is rethrown wrapped in o_2.
        throw new com.google.android.gms.maps.model.o_2(e);
      }
    }
  }

  @Override
  public final void b(Bundle bundle) {
    b.b(bundle);
  }

  @Override
  public final void a(Bundle bundle) {
    b = f.a(c, d.g(), d, e);
    b.a(bundle);
  }

  @Override
  public final void d() {
    b.D();
  }

  @Override
  public final void e() {
    b.E();
  }

  @Override
  public final void f() {
    b.F();
  }

  @Override
  public final void g() {
    b.G();
  }

  @VisibleForTesting
  public interface a_2 {
    ch_2 a(
        GoogleMapOptions googleMapOptions,
        boolean useViewAsContext,
        bh_2 contextManager,
        f_2 environment);
  }
}
