/*
 * Records order pickups and drop-offs for the navigation session. Each public call checks the
 * order ids, sends an action request carrying them through the transaction sender, and hands the
 * session value and ids to a shared static recorder. When a settings flag is on, it also builds a
 * transaction message and dispatches it asynchronously. That message holds the transaction type, a
 * value derived from the session, the ids, a fixed version string and, once updateLocation has
 * supplied a location, a cell id for it. lastLocation is the only mutable state; updateLocation
 * writes it and message building reads it.
 */
package com.google.android.libraries.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.clientinfo.i_2;
import com.google.android.libraries.navigation.internal.route.at;
import com.google.android.libraries.navigation.internal.aec.a_2;
import com.google.android.libraries.navigation.internal.afo.ad_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.do__2;
import com.google.android.libraries.navigation.internal.features.h_2;
import com.google.android.libraries.navigation.internal.rpc.j_2;
import com.google.android.libraries.navigation.internal.rpc.o_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.impression.m_2;
import com.google.android.libraries.navigation.internal.compass.ah_2;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** A helper class to record pickup and drop-off transactions. */
public class NavigationTransactionRecorder {

  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/NavigationTransactionRecorder");

  private final com.google.android.libraries.navigation.internal.ms.l_2 transactionSender;
  private final h_2 settings;
  private final com.google.android.libraries.navigation.internal.aec.b_2 asyncSender;
  private final com.google.android.libraries.navigation.internal.je.e registry;
  private final com.google.android.libraries.navigation.internal.pz.b_2 session;

  /**
   * Last non-null location received through updateLocation; null until the first such update, in
   * which case built transactions carry no cell id.
   */
  private com.google.android.libraries.navigation.internal.eo.f_2 lastLocation;

  public NavigationTransactionRecorder(
      com.google.android.libraries.navigation.internal.ms.l_2 transactionSender,
      h_2 settings,
      com.google.android.libraries.navigation.internal.aec.b_2 asyncSender,
      com.google.android.libraries.navigation.internal.je.e registry,
      com.google.android.libraries.navigation.internal.pz.b_2 session) {
    this.transactionSender = transactionSender;
    this.settings = settings;
    this.asyncSender = asyncSender;
    this.registry = registry;
    this.session = session;
  }

  /** Records transaction for delivering an order. */
  public void dropoff(Waypoint waypoint, List<String> orderIds) throws TransactionException {
    try {
      // The check runs before anything is sent, so if it throws, no request, recorder call or
      // dispatch happens.
      ah_2.a(orderIds, false);

      sendTransaction(com.google.android.libraries.navigation.internal.aav.l_2.aT, orderIds);
      // Drop-off and pickup report to the same static recorder through different methods, a here
      // and b in pickup, each given session.c() and the ids.
      com.google.android.libraries.navigation.internal.vo.a_2.a.a(session.c(), orderIds);

      // The action request and recorder call above happen whatever this flag says; only the
      // asynchronous transaction message depends on it.
      if (settings.K().c) {
        dispatchTransaction(buildTransaction(a_2.c_2.DROP_OFF, orderIds));
      }
    } catch (Error | RuntimeException e) {
      com.google.android.libraries.navigation.environment.a_2.b(e);
      throw e;
    }
  }

  /** Records transaction for picking up an order. */
  public void pickup(Waypoint waypoint, List<String> orderIds) throws TransactionException {
    try {
      ah_2.a(orderIds, false);

      // The action type is the only difference from dropoff's request: aU here, aT there.
      sendTransaction(com.google.android.libraries.navigation.internal.aav.l_2.aU, orderIds);
      com.google.android.libraries.navigation.internal.vo.a_2.a.b(session.c(), orderIds);

      if (settings.K().c) {
        dispatchTransaction(buildTransaction(a_2.c_2.PICK_UP, orderIds));
      }
    } catch (Error | RuntimeException e) {
      com.google.android.libraries.navigation.environment.a_2.b(e);
      throw e;
    }
  }

  /**
   * Builds transaction for pickup and drop off.
   *
   * @param transactionType the type of the transaction, it could be PICK_UP or DROP_OFF.
   * @param orderIds the order ids
   */
  private a_2 buildTransaction(
      a_2.c_2 transactionType, Iterable<String> orderIds) {

    // Starts from a fresh builder on each call, so no field leaks between transactions.
    a_2.b_2 transactionBuilder = (a_2.b_2) a_2.a.q();

    if (!transactionBuilder.b.B()) {
      transactionBuilder.r();
    }
    ((a_2) transactionBuilder.b).c =
        transactionType.a();

    // The session value from session.b() is converted before being stored in field j.
    do__2 transactionType1 =
        com.google.android.libraries.navigation.internal.afq.a_2.a(session.b());
    if (!transactionBuilder.b.B()) {
      transactionBuilder.r();
    }
    a_2 builder2 = (a_2) transactionBuilder.b;
    // Fails with NullPointerException before the field is written if the conversion yields null.
    Objects.requireNonNull(transactionType1);
    builder2.j = transactionType1;

    transactionBuilder =
        transactionBuilder
            .a(orderIds);

    if (!transactionBuilder.b.B()) {
      transactionBuilder.r();
    }
    ((a_2) transactionBuilder.b).e =
        "4.3.0";

    attachLocation(transactionBuilder);

    // Builds the finished message after the optional location field, so a missing location only
    // leaves field h unset.
    return (a_2) (ap_2) transactionBuilder.p();
  }

  /** The exception thrown when transactions cannot be recorded. */
  public static class TransactionException extends Exception {
    public TransactionException(String msg) {
      super(androidx.compose.foundation.b_2.b("ERROR: Unable to record transaction. ", msg));
    }
  }

  /** Attaches the level-12 cell id of the last known location, if any. */
  private void attachLocation(a_2.b_2 transactionBuilder) {
    g_2.a(registry, this);
    Location location = lastLocation;
    // With no location yet, field h is left unset rather than filled with a placeholder.
    if (location != null) {
      long locationId =
          com.google.android.libraries.navigation.internal.aaq.d.a(
                  com.google.android.libraries.navigation.internal.aaq.h_2.a(
                      location.getLatitude(), location.getLongitude()))
              .b(12)
              .a;
      if (!transactionBuilder.b.B()) {
        transactionBuilder.r();
      }
      ((a_2) transactionBuilder.b)
          .h = locationId;
    }
    registry.a(this);
  }

  private void sendTransaction(
      i_2 actionType, List<String> orderIds)
      throws TransactionException {
    ah_2.a(orderIds, false);

    // The request carries only the order ids; the action type travels separately in the wrapper
    // sent below.
    at request =
        (at) (ap_2) ((at.a_2) at.a.q())
            .a(orderIds)
            .p();

    transactionSender.a(
        new m_2()
            .a(actionType)
            .a(request)
            .a());
  }

  public final void updateLocation(com.google.android.libraries.navigation.internal.eo.e locationUpdate) {
    // The update's a() may return null.
    com.google.android.libraries.navigation.internal.eo.f_2 lastLocation =
        locationUpdate.a();
    // Null results are ignored, so the previous location stays in use instead of being cleared.
    if (lastLocation != null) {
      this.lastLocation = lastLocation;
    }
  }

  private void dispatchTransaction(a_2 transaction) {
    // Submitted on the background thread pool, so the caller does not wait for the result.
    asyncSender.a(
        transaction,
        new com.google.android.libraries.navigation.internal.ke.e<a_2, ad_2>() {
          // Neither callback does anything with the outcome, so success or failure never reaches
          // the caller of dropoff or pickup.
          @Override
          public void a(j_2<a_2> req, ad_2 resp) {}

          @Override
          public void a(
              j_2<a_2> req, o_2 resp) {
            for (String id : transaction.d) {}
          }
        },
        bk_2.BACKGROUND_THREADPOOL);
  }

  /**
   * Returns a random UUID in its standard 36-character text form; it does not depend on any
   * instance or session state.
   */
  public static String generateTransactionId() {
    return UUID.randomUUID().toString();
  }
}
