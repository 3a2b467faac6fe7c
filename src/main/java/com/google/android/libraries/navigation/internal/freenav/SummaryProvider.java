/*
 * Chooses the title for a navigation summary from three sources in priority order and wraps it
 * with NavSummary.create, so the content texts of every result are empty.
 */
package com.google.android.libraries.navigation.internal.freenav;

import android.app.Application;
import android.content.ComponentName;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.options.NotificationOptions;
import com.google.android.libraries.navigation.internal.prompts.LocationResult2;
import com.google.android.libraries.navigation.internal.timeformat.TextJoiner;

public final class SummaryProvider {
  private final NotificationOptions componentSource;
  private final TextJoiner resourceHelper;

  public SummaryProvider(Application application, NotificationOptions componentSource) {
    this.resourceHelper = new TextJoiner(application.getResources());
    this.componentSource = componentSource;
  }

  public final NavSummary getSummary(LocationResult2 locationResult) {
    // The result's own title wins, then the configured title, then the default string.
    String title = locationResult.title;
    if (!TextUtils.isEmpty(title)) {
      // A non-empty result title is returned with a null component, so the configured resume
      // component is dropped in this case.
      return NavSummary.create(title, null);
    }
    NotificationOptions options = this.componentSource;
    String optionsTitle = options.title;
    ComponentName componentName = options.getResumeComponentName();
    // Only null falls through: an empty configured title is still used, unlike the result title,
    // which TextUtils.isEmpty also skips when empty.
    if (optionsTitle != null) {
      return NavSummary.create(optionsTitle, componentName);
    }
    return NavSummary.create(
        this.resourceHelper
            .fromResource(NavStrings.drivingModeNotificationDrivingWithNoCurrentRoad)
            .format("%s"),
        componentName);
  }
}
