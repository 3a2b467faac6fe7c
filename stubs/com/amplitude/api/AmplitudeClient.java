// Stand-in for com.amplitude:android-sdk (not served), an analytics service: the client accepts
// the user id, properties and events the app gives it and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import org.json.JSONObject;

public class AmplitudeClient {
  private String userId;

  AmplitudeClient() {}

  public AmplitudeClient initialize(Context context, String apiKey) {
    return this;
  }

  public AmplitudeClient enableForegroundTracking(Application app) {
    return this;
  }

  public void identify(Identify identify) {}

  public AmplitudeClient setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public void setUserProperties(JSONObject userProperties) {}

  /**
   * Events are dropped, whereas the library queues them for upload.
   */
  public void logEvent(String eventType) {}

  public void logEvent(String eventType, JSONObject eventProperties) {}
}
