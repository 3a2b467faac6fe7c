/*
 * Blocking, dismissable prompt of kind REPORT_INCIDENT.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.reporting.ReportSource;
import com.google.android.libraries.navigation.internal.incident.IncidentKind;
import com.google.android.libraries.navigation.internal.ul.DistanceOptions;

/**
 * The class is not final, but its three behaviour methods are, so subclasses inherit these answers
 * unchanged.
 */
public class ReportIncidentPrompt extends BasePrompt {
  public ReportIncidentPrompt(ReportSource source, boolean isOnlineFlow, DistanceOptions distance, IncidentKind incidentKind) {}

  @Override
  public final boolean isBlocking() {
    return true;
  }

  @Override
  public final boolean isDismissable() {
    return true;
  }

  /**
   * Overrides Prompt.getKind even without the annotation.
   */
  public final Prompt.PromptKind getKind() {
    return Prompt.PromptKind.REPORT_INCIDENT;
  }
}
