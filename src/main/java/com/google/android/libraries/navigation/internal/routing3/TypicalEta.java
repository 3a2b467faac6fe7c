/*
 * Holds an arrival time in seconds as a plain value, plus a separate traffic-aware value held in
 * etaWithTrafficSeconds; both are set through TypicalEtaBuilder. getTypicalEtaSeconds prefers the
 * traffic value when etaWithTrafficSeconds.c() is true. getEtaWithTrafficSeconds reads the traffic
 * value only after an az.b call on that same test.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aae.a_2;
import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aae.az;

import java.util.Arrays;

/** 提供有关通常花费多长时间才能到达行程位置的信息。 */
public class TypicalEta {
  public final double typicalEtaSeconds;
  public final at<Double> etaWithTrafficSeconds;

  public TypicalEta(TypicalEtaBuilder builder) {
    // The builder's -1.0 initial value is never seen here, because the only builder constructor
    // overwrites it.
    this.typicalEtaSeconds = builder.typicalEtaSeconds;
    this.etaWithTrafficSeconds = builder.etaWithTrafficSeconds;
  }

  /**
   * 行程中某个位置的预计到达时间（秒）。
   *
   * 如果设置了 etaWithTrafficSeconds，则返回 etaWithTrafficSeconds，否则返回 typicalEtaSeconds。
   */
  public final double getTypicalEtaSeconds() {
    if (this.etaWithTrafficSeconds.c()) {
      return this.etaWithTrafficSeconds.a();
    }
    return this.typicalEtaSeconds;
  }

  /**
   * 行程中某个位置考虑路况的预计到达时间（秒）；必须已设置。
   */
  public final double getEtaWithTrafficSeconds() {
    az.b(this.etaWithTrafficSeconds.c());
    return this.etaWithTrafficSeconds.a();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof TypicalEta)) {
      return false;
    }

    TypicalEta other = (TypicalEta) obj;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
    return au.a(this.etaWithTrafficSeconds, other.etaWithTrafficSeconds)
        && Double.compare(this.typicalEtaSeconds, other.typicalEtaSeconds) == 0;
  }

  @Override
  public int hashCode() {
    // typicalEtaSeconds is boxed into a Double so it can go into the Object array.
    return Arrays.hashCode(new Object[] {typicalEtaSeconds, etaWithTrafficSeconds});
  }

  @Override
  public String toString() {
    return aq.a(TypicalEta.class)
        .a("typicalEtaSeconds", this.typicalEtaSeconds)
        .a("etaWithTrafficSeconds", this.etaWithTrafficSeconds)
        .toString();
  }

  /** 返回 {@link TypicalEtaBuilder} 的新实例。 */
  public static TypicalEtaBuilder builder(double typicalEtaSeconds) {
    return new TypicalEtaBuilder(typicalEtaSeconds);
  }

  /**
   * 用于构建 {@link TypicalEta} 实例的构造器。
   */
  public static final class TypicalEtaBuilder {
    public double typicalEtaSeconds = -1.0;
    /**
     * Starts as a_2.a until setEtaWithTrafficSeconds replaces it with at.c of the given value. A
     * later call replaces it again.
     */
    public at<Double> etaWithTrafficSeconds = (at<Double>) (at) a_2.a;

    public TypicalEtaBuilder(double typicalEtaSeconds) {
      this.typicalEtaSeconds = typicalEtaSeconds;
    }

    public final TypicalEtaBuilder setEtaWithTrafficSeconds(double etaWithTrafficSeconds) {
      this.etaWithTrafficSeconds = at.c(etaWithTrafficSeconds);
      return this;
    }

    /**
     * The builder's fields stay public and mutable, so one builder can build several instances,
     * each taking the values current at build time.
     */
    public final TypicalEta build() {
      return new TypicalEta(this);
    }
  }
}
