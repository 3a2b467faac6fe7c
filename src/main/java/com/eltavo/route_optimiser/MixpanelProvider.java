/*
 * Static helpers that send analytics to both Mixpanel and Amplitude. The two clients are created
 * lazily on first use and kept in static fields that all callers share. track sends the same event
 * name and optional properties to both services. trackEventUntilLimit caps how often an event is
 * sent by keeping a per-event counter in the default SharedPreferences. The user counts as being
 * in the tutorial until the has_navigated preference is true, and while that holds Mixpanel is
 * flushed straight after limited events.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.crashlytics.android.Crashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.eltavo.route_optimiser.model.Waypoint;

import org.json.JSONObject;

public class MixpanelProvider {

    /**
     * Built from the application context, so the cached client holds no Activity and is reused by
     * every later call.
     */
    private static MixpanelAPI mixpanelAPI;
    private static AmplitudeClient amplitude;

    /**
     * Sends queued Mixpanel events at once, but only while the user counts as in the tutorial.
     */
    public static void flushIfInTutorial(Context context) {
        if (isInTutorial(context)) {
            getMixpanel(context).flush();
        }
    }

    public static AmplitudeClient getAmplitude(Context context) {
        if (amplitude == null) {
            amplitude = Amplitude.getInstance();
        }
        return amplitude;
    }

    public static MixpanelAPI getMixpanel(Context context) {
        if (mixpanelAPI == null) {
            mixpanelAPI = MixpanelAPI.getInstance(context.getApplicationContext(), "YOUR_MIXPANEL_TOKEN", true);
        }
        return mixpanelAPI;
    }

    public static void incrementAttribute(Context context, String attribute, int amount) {
        getMixpanel(context).getPeople().increment("Optimized stops", amount);
    }

    /**
     * A missing has_navigated key reads as false, so a fresh install counts as in the tutorial.
     */
    public static boolean isInTutorial(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("has_navigated", false);
    }

    public static void track(Context context, String name) {
        track(context, name, null);
    }

    /**
     * With null props each client gets its overload without properties, so no empty property
     * object is sent.
     */
    public static void track(Context context, String name, JSONObject props) {
        if (props == null) {
            getMixpanel(context).track(name);
            getAmplitude(context).logEvent(name);
        } else {
            getMixpanel(context).track(name, props);
            getAmplitude(context).logEvent(name, props);
        }
    }

    public static void trackEventUntilLimit(Context context, String name, int limit) {
        trackEventUntilLimit(context, name, null, limit);
    }

    /**
     * The counter key is "Event" plus the name. With a limit of 3, the first three calls send the
     * event and store 1, 2 and 3. The fourth call finds 3, which is not below 3, and sends
     * nothing. A limit of zero or less never sends. The counter is written with apply, so the
     * write happens in the background. The tutorial flush runs whether or not the event was sent.
     */
    public static void trackEventUntilLimit(Context context, String name, JSONObject props, int limit) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int current = prefs.getInt("Event" + name, 0);

        if (current < limit) {
            prefs.edit().putInt("Event" + name, current + 1).apply();
            if (props == null) {
                track(context, name);
            } else {
                track(context, name, props);
            }

        }
        flushIfInTutorial(context);
    }

    public static void trackMetrics(Context context, Waypoint waypoint, int position, String via) {
        JSONObject props = new JSONObject();

        // Any exception while filling the properties is ignored, so the event is still sent with
        // whatever keys were added before the failure.
        try {
            props.put("Position", position);
            props.put("Distance", waypoint.getDistanceMeters());
            props.put("Time", waypoint);
            props.put("Via", via);
        } catch (Exception ignored) {}

        track(context, "Completed Stop", props);
    }

    /**
     * The Mixpanel people profile is set first. If building the Amplitude JSON fails, only the
     * exception is logged to Crashlytics, and the Mixpanel change still stands.
     */
    public static void updateAttribute(Context context, String key, Object value) {
        getMixpanel(context).getPeople().set(key, value);
        try {
            getAmplitude(context).setUserProperties(new JSONObject().put(key, value));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
