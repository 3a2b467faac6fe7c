// Stand-in for com.amplitude:android-sdk (not served): the shared client.
package com.amplitude.api;

public class Amplitude {
  private static AmplitudeClient instance;

  private Amplitude() {}

  public static synchronized AmplitudeClient getInstance() {
    if (instance == null) instance = new AmplitudeClient();
    return instance;
  }
}
