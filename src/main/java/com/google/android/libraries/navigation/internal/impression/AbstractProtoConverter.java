package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.styles.e;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.d;
import com.google.android.libraries.navigation.internal.aeq.p_2;
import com.google.android.libraries.navigation.internal.incident.j_2;
import com.google.android.libraries.navigation.internal.afo.az;

import java.util.Objects;

/**
 * Converts {@link aj_2} messages into {@link e} messages. Subclasses copy their own fields in
 * {@link #applyCustom}.
 */
abstract class AbstractProtoConverter implements ai_2<aj_2, e> {

  private static e.a_2 newBuilder() {
    return (e.a_2) e.b.q();
  }

  /** Converts the nested {@code aeo.b_2} message (or its default) and stores it with bit 1. */
  private static void applyGeoInfo(aj_2 source, e.a_2 target) {
    ai_2<com.google.android.libraries.navigation.internal.aeo.b_2,
            com.google.android.libraries.navigation.internal.abb.b_2>
        function = ag_2.c;
    com.google.android.libraries.navigation.internal.aeo.b_2 parent = source.g;
    if (parent == null) {
      // An absent nested message is replaced by its default instance, so the target always holds a
      // non-null value with bit 1 set.
      parent = com.google.android.libraries.navigation.internal.aeo.b_2.a;
    }
    com.google.android.libraries.navigation.internal.abb.b_2 value = function.a(parent);
    // Ensures the builder's message is writable before direct field assignment; skipping this
    // could mutate a shared instance.
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    Objects.requireNonNull(value);
    styles.f = value;
    styles.c |= 1;
  }

  /** Converts each {@link aj_2.a_2} entry and adds it to the builder. */
  private static void applyLabels(aj_2 source, e.a_2 target) {
    // Wraps the stored list with the converter aj_2.a, so each element is converted as it is
    // iterated.
    for (aj_2.a_2 result : new az<>(source.h, aj_2.a)) {
      target.a(ag_2.a.a(result));
    }
  }

  /** Copies the integer {@code q} and sets bit 128. */
  private static void applyRank(aj_2 source, e.a_2 target) {
    int value = source.q;
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    styles.c |= 128;
    styles.m = value;
  }

  /** Converts the traffic provider, falling back to UNKNOWN_PROVIDER, and sets bit 8. */
  private static void applyProvider(aj_2 source, e.a_2 target) {
    ai_2<aj_2.b_2, d> function = ag_2.e;
    // Unrecognized stored numbers map to null and fall back to UNKNOWN_PROVIDER instead of failing
    // the conversion.
    aj_2.b_2 num = aj_2.b_2.a(source.m);
    if (num == null) {
      num = aj_2.b_2.UNKNOWN_PROVIDER;
    }
    d value = function.a(num);
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    // Stores the converted enum's number, not the enum object.
    styles.i = value.g;
    styles.c |= 8;
  }

  /** Copies the integer {@code o} and sets bit 32. */
  private static void applyScore(aj_2 source, e.a_2 target) {
    int value = source.o;
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    styles.c |= 32;
    styles.k = value;
  }

  /** Copies subclass-specific fields; called when bit 4 of the source is set. */
  public abstract void applyCustom(aj_2 source, e.a_2 target);

  /** Converts each place category and adds it to the builder. */
  private static void applyFeatures(aj_2 source, e.a_2 target) {
    for (aj_2.g_2 category : new az<>(source.i, aj_2.b)) {
      target.a(ag_2.b.a(category));
    }
  }

  /** Converts each personal feature provider and adds it to the builder. */
  private static void applyTags(aj_2 source, e.a_2 target) {
    for (aj_2.h_2 id : new az<>(source.n, aj_2.c)) {
      target.a(ag_2.f.a(id));
    }
  }

  /** Copies the integer {@code t} and sets bit 512. */
  private static void applyTimestamp(aj_2 source, e.a_2 target) {
    int value = source.t;
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    styles.c |= 512;
    styles.o = value;
  }

  /** Copies the integer {@code r} and sets bit 1024. */
  private static void applyLevel(aj_2 source, e.a_2 target) {
    int level = source.r;
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    styles.c |= 1024;
    styles.q = level;
  }

  /** Converts the trump reason, falling back to UNKNOWN_REASON, and sets bit 4. */
  private static void applyReason(aj_2 source, e.a_2 target) {
    ai_2<aj_2.j_2, p_2> function = ag_2.d;
    // Same fallback as the provider: an unrecognized number becomes UNKNOWN_REASON.
    aj_2.j_2 num = aj_2.j_2.a(source.k);
    if (num == null) {
      num = aj_2.j_2.UNKNOWN_REASON;
    }
    p_2 value = function.a(num);
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    styles.h = value.c;
    styles.c |= 4;
  }

  /** Repeated fields are always copied; optional ones only when their presence bit is set. */
  @Override
  public final e a(aj_2 source) {
    // Builder from the default instance; every field not written below keeps its default value.
    e.a_2 newBuilder = newBuilder();
    applyLabels(source, newBuilder);
    applyFeatures(source, newBuilder);
    // Source bit 2 maps to target bit 1, so presence bits are not copied one-for-one and each
    // pairing must be kept in its own method.
    if ((source.e_3 & 2) != 0) {
      applyGeoInfo(source, newBuilder);
    }
    if ((source.e_3 & 4) != 0) {
      applyCustom(source, newBuilder);
    }
    if ((source.e_3 & 8) != 0) {
      applyReason(source, newBuilder);
    }
    if ((source.e_3 & 32) != 0) {
      applyProvider(source, newBuilder);
    }
    applyTags(source, newBuilder);
    if ((source.e_3 & 128) != 0) {
      applyScore(source, newBuilder);
    }
    if ((source.e_3 & 256) != 0) {
      applyRank(source, newBuilder);
    }
    // Source bit 1024 sets target bit 256 through applyMetadata, while source bit 512 sets target
    // bit 1024 through applyLevel.
    if ((source.e_3 & 1024) != 0) {
      applyMetadata(source, newBuilder);
    }
    if ((source.e_3 & 2048) != 0) {
      applyTimestamp(source, newBuilder);
    }
    if ((source.e_3 & 512) != 0) {
      applyLevel(source, newBuilder);
    }
    // Builds the message; repeated fields with no entries leave the target lists empty.
    return (e) newBuilder.p();
  }

  /** Copies the nested {@link j_2} message (or its default) and sets bit 256. */
  public void applyMetadata(aj_2 source, e.a_2 target) {
    j_2 bounds = source.s;
    if (bounds == null) {
      // A null nested message becomes its default instance before storing.
      bounds = j_2.a;
    }
    if (!target.b.B()) {
      target.r();
    }
    e styles = (e) target.b;
    Objects.requireNonNull(bounds);
    styles.n = bounds;
    styles.c |= 256;
  }

  public AbstractProtoConverter() {}
}
