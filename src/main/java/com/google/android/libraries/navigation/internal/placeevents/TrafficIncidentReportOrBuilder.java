/*
 * Declares the read operations that both TrafficIncidentReport and its Builder implement, so code
 * that only reads can take either one, whether the report is finished or still being built.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import java.util.List;

public interface TrafficIncidentReportOrBuilder extends cf_2 {
    List<TrafficIncidentReport.Incident> getIncidentsList();

    List<TrafficIncidentReport.Alert> getAlertsList();

    int getConfidence();

    int getMask();

    TrafficIncidentReport.ReportDetails getDetails();

    TrafficIncidentReport.IncidentFilter getFilter();

    boolean isPublicVisible();

    boolean isActive();

    boolean isReliable();

    boolean isVerified();
}
