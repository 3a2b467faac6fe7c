// Stand-in for com.amplitude:android-sdk (not served), an analytics service: the user property
// operations of one identify call ("$add", "$set"), kept as the JSON the service takes.
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Identify {
  final JSONObject userPropertiesOperations = new JSONObject();

  public Identify add(String property, int value) {
    return op("$add", property, value);
  }

  public Identify set(String property, Object value) {
    return op("$set", property, value);
  }

  private Identify op(String operation, String property, Object value) {
    try {
      JSONObject properties = userPropertiesOperations.optJSONObject(operation);
      if (properties == null) {
        properties = new JSONObject();
        userPropertiesOperations.put(operation, properties);
      }
      // A property that an earlier operation already named is added again; the library ignores
      // such a repeat.
      properties.put(property, value);
    } catch (JSONException ignored) {
      // a property name that JSON refuses is left out, as the service's client does
    }
    return this;
  }
}
