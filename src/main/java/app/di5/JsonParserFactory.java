/*
 * Each get() builds a new Moshi with one adapter registered for FleetTaskId; every other type
 * falls back to Moshi's own adapter lookup.
 */
package app.di5;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.veltavik.core.entity.FleetTaskId;

import java.io.IOException;

/**
 * The app's shared Moshi: the generated request and response adapters, and a navigation task id
 * written as its plain string value.
 */
public final class JsonParserFactory implements dagger.internal.Factory<Moshi> {

  public static final class InstanceHolder {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory();
  }

  @Override
  public Moshi get() {
    JsonAdapter<FleetTaskId> taskIdAdapter = new JsonAdapter<FleetTaskId>() {
      @Override
      public FleetTaskId fromJson(JsonReader reader) throws IOException {
        // nextString also accepts a JSON number and returns its text, so 42 reads as an id with
        // value "42"; any other token throws.
        return new FleetTaskId(reader.nextString());
      }

      @Override
      public void toJson(JsonWriter writer, FleetTaskId value) throws IOException {
        writer.value(value.getValue());
      }
    };
    // nullSafe makes a JSON null read as null and a null id write null, so toJson never receives
    // null.
    return new Moshi.Builder().add(FleetTaskId.class, taskIdAdapter.nullSafe()).build();
  }
}
