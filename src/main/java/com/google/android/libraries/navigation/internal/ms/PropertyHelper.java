/*
 * Declares the property operations a PropertyComponent hands out: start and stop keyed by caller
 * and location, error reporting, creation of Key and Content objects, conversion to EventId, and
 * flush and reset. Nested single-method interfaces define callbacks for flags, locations,
 * completion and actions.
 */
package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.clientinfo.ah_2;
import com.google.android.libraries.navigation.internal.route.m_2;
import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.navconfig2.dq;
import com.google.android.libraries.navigation.internal.features.o_2;
import com.google.android.libraries.navigation.internal.mt.Caller;
import com.google.android.libraries.navigation.internal.mv.EventId;
import com.google.android.libraries.navigation.internal.impression.an_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.impression.as;
import com.google.android.libraries.navigation.internal.navreport.a_2;

/** Interface for basic property mechanics. */
public interface PropertyHelper extends o_2 {

  /** Interface for callback. */
  public interface FlagCallback {
    void onFlag(ah_2 flag);
  }

  /** Callback interface for location. */
  public interface LocationCallback {
    void onLocation(aq gp);
  }

  /** Callback interface for location listener. */
  public interface LocationListener {
    /**
     * LocationCallback and LocationListener declare the same signature, so one lambda can
     * implement either.
     */
    void onLocation(aq gp);
  }

  /** Callback interface when done. */
  public interface DoneCallback {
    void onDone();
  }

  /** Callback interface for action. */
  public interface ActionCallback {
    void onAction();
  }

  int countFor(Caller caller);

  at<m_2> getClientSession();

  Key createKey(an_2 impr);

  void recordParking(dq.b_2 option, String name, av pd);

  void start(Caller caller, aq gp);

  /** Reports exceptions. */
  void report(Throwable t, boolean didNotStart);

  void stop(Caller caller, aq gp);

  /**
   * Both createContent overloads take the Event and a location; this one also takes a dir value.
   */
  Content createContent(
      Event event, com.google.android.libraries.navigation.internal.mz.at dir, aq gp);

  Content createContent(Event event, aq gp);

  /** Factory method for creating event IDs. */
  EventId toEventId(a_2 ve);

  /**
   * The two toEventId overloads take a navreport a_2 or an impression as, and both return an
   * EventId whose value string EventIds encodes.
   */
  EventId toEventId(as id);

  /**
   * Although deprecated, it is still part of the interface, so every implementation must provide
   * it.
   */
  @Deprecated
  String getDebugName();

  void flush();

  void reset();
}
