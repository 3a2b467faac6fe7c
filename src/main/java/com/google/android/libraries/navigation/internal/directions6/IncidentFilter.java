/*
 * Filters the incidents in a navigation context's viewport for display, and checks whether an
 * account session is ready. filterIncidents runs the incident list through two predicates in
 * order. The first drops suspected closures. The second keeps only the first incident of each
 * type, using a set that lasts for one call and is mutated by the lambda. In both predicates,
 * incident type numbers with no matching IncidentType are read as UNKNOWN_USER_INCIDENT_TYPE.
 */
package com.google.android.libraries.navigation.internal.directions6;

import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.placeevents.TrafficIncidentReport.Incident;
import com.google.android.libraries.navigation.internal.placeevents.TrafficIncidentReport.Incident.IncidentType;

import java.util.HashSet;
import java.util.Set;

/** Helpers for filtering incidents for display and for checking an account session. */
public final class IncidentFilter {
     public static ImmutableList<Incident> filterIncidents(
               NavigationContext contexts) {
          // Created fresh on every call, so deduplication never carries over from one call to the
          // next.
          Set<IncidentType> availableTypes = new HashSet<>();
          // Input order is kept: for incidents A (type X), B (type X) and C (type Y) the result is
          // A, C. Suspected closures are removed before deduplication, so they never claim a type.
          return ImmutableList.copyOf(
                    FluentIterable.from(
                              contexts.getViewport().getIncidentsList())
                              .filter((checker) -> incidentNotSuspectedClosure(checker))
                              .filter(
                                        (checker) -> incidentNotSeenAlready(checker, availableTypes))
                              .toList());
     }
     public static boolean isReady(AccountSession signedAccount) {
          // A null session counts as not ready instead of throwing.
          if (signedAccount== null) {
                    return false;
          }
          signedAccount.currentAccount();
          return signedAccount.isReady();
     }
     private static boolean incidentNotSuspectedClosure(Incident inc) {
          IncidentType type = IncidentType.forNumber(inc.incidentType);
          return (type!= null?type:IncidentType.UNKNOWN_USER_INCIDENT_TYPE)!= IncidentType.INCIDENT_SUSPECTED_CLOSURE;
     }
     /**
      * Returns true and records the type the first time that type appears, and false afterwards.
      * Two unknown type numbers both map to UNKNOWN_USER_INCIDENT_TYPE, so only the first of them
      * is kept.
      */
     private static boolean incidentNotSeenAlready(Incident inc, Set<IncidentType> types) {
          IncidentType type = IncidentType.forNumber(inc.incidentType);
          if (types.contains(type!= null?type:IncidentType.UNKNOWN_USER_INCIDENT_TYPE)) {
                    return false;
          }
          IncidentType type1 = IncidentType.forNumber(inc.incidentType);
          return types.add(type1!= null?type1:IncidentType.UNKNOWN_USER_INCIDENT_TYPE);
     }
}
