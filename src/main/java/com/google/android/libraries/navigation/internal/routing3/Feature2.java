package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aae.Function;
import com.google.android.libraries.navigation.internal.aae.MoreObjects;
import com.google.android.libraries.navigation.internal.aae.Preconditions;
import com.google.android.libraries.navigation.internal.aag.Iterables;
import com.google.android.libraries.navigation.internal.aag.NaturalOrdering;
import com.google.android.libraries.navigation.internal.aag.Ordering;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.routing2.TrafficSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describes the ETA of a route as a function of the distance along the route, or vice-versa, by
 * interpolating linearly between samples.
 */
public final class Feature2 {
  /** An immutable sample pairing a distance along the route with an ETA. */
  public static class Sample {
    /**
     * The distance along the route's path expressed in meters.
     */
    public final int distanceFromStartMeters;

    /**
     * An ETA expressed in seconds.
     */
    public final int etaSeconds;

    /**
     * Whether the sample was generated from traffic data.
     */
    private final boolean generatedFromTrafficData;

    /**
     * No ordering or sign is checked here; interpolate depends on each sample array being sorted
     * by the field it searches.
     */
    public Sample(int distanceFromStartMeters, int etaSeconds, boolean generatedFromTrafficData) {
      this.distanceFromStartMeters = distanceFromStartMeters;
      this.etaSeconds = etaSeconds;
      this.generatedFromTrafficData = generatedFromTrafficData;
    }

    /**
     * Equality includes generatedFromTrafficData, so samples from leg data and traffic data at the
     * same distance and ETA are not equal; hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof Sample) {
        Sample that = (Sample) o;
        return this.distanceFromStartMeters == that.distanceFromStartMeters
            && this.etaSeconds == that.etaSeconds
            && this.generatedFromTrafficData == that.generatedFromTrafficData;
      }

      return false;
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(
          new Object[] {distanceFromStartMeters, etaSeconds, generatedFromTrafficData});
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper(this)
          .add("distanceFromStartMeters", distanceFromStartMeters)
          .add("etaSeconds", etaSeconds)
          .add("generatedFromTrafficData", generatedFromTrafficData)
          .toString();
    }
  }

  /** Samples pairing distances with ETAs. */
  private volatile Sample[] samples;

  /**
   * Keeps the given array as is; the array must hold at least one sample, because interpolate
   * reads samples[0] and binary-searches the whole array.
   */
  private Feature2(Sample[] samples) {
    this.samples = samples;
  }

  /**
   * Needs at least two segments. Each sample's ETA is the last segment's duration minus that
   * segment's duration, so the last sample always has ETA 0. For example, a last duration of 120
   * and a segment duration of 40 give an ETA of 80.
   */
  private static Sample[] buildSamples(
      TrafficDelayInfo trafficDelayInfo, int startingDistanceMeters) {
    Preconditions.checkNotNull(trafficDelayInfo);
    Preconditions.a(trafficDelayInfo.segments.size() >= 2);

    List<TrafficSegment> segments = trafficDelayInfo.segments;

    // When the first segment has a non-zero duration, an additional sample is added at position 0
    // with the starting distance and the total duration.
    int additionalOffset = segments.get(0).durationSeconds > 0 ? 1 : 0;
    Sample[] samples = new Sample[segments.size() + additionalOffset];
    long startupToTrafficData = Iterables.getLast(segments).durationSeconds;

    if (additionalOffset > 0) {
      // The extra leading sample places the full last-segment duration at startingDistanceMeters.
      samples[0] = new Sample(startingDistanceMeters, (int) startupToTrafficData, true);
    }
    for (int i = 0; i < segments.size(); i++) {
      samples[i + additionalOffset] =
          new Sample(segments.get(i).distanceMeters,
                      (int) (startupToTrafficData - segments.get(i).durationSeconds), true);
    }
    return samples;
  }

  /** Returns the ETA of the route associated with a distance along its path. */
  public double etaAtDistance(double distanceAlongLegMeters) {
    return interpolate(
        SampleField.DISTANCE_FROM_START_METERS,
        distanceAlongLegMeters,
        SampleField.ETA_SECONDS);
  }

  /**
   * Finds the pair of samples whose values of xField bracket x and interpolates linearly between
   * their values of yField.
   */
  private double interpolate(SampleField xField, double x, SampleField yField) {
    Ordering ordering = NaturalOrdering.INSTANCE;
    if (!xField.ascending) {
      // Fields that decrease along the samples are searched in reverse order.
      ordering = NaturalOrdering.INSTANCE.c();
    }
    // The search key holds x cut down to an int in both fields, so a hit only means the truncated
    // value matched. For example, x = 150.7 can land on a sample at 150, which is why the match is
    // checked again below.
    int index =
        Arrays.binarySearch(
            samples,
            new Sample((int) x, (int) x, false),
            ordering.onResultOf((Function<Sample, Double>) sample -> xField.get(sample)));
    // if there is no exact match of this value, then take the next later sample if any.
    // or take the last point if the index falls off the end
    if (index >= 0) {
      Sample matched = samples[index];
      if (xField.get(matched) == x) {
        return yField.get(matched);
      } else {
        // Step past samples that still order before x, then encode the position as binarySearch
        // does (-insertionPoint - 1), so both paths share the code below.
        do {
          ++index;
        } while (index < samples.length && ordering.compare(xField.get(samples[index]), x) < 0);
        // convert back to normal binary search result
        index = -index - 1;
      }
    }
    // -1 means x orders before every sample.
    if (index == -1) {
      // do not extrapolate backwards, just take the starting value.
      return yField.get(samples[0]);
    }
    // now convert back to an index that should appear where this point would.
    index = -(index + 1) - 1;

    // After the conversion above, index is the sample just before x. For example, insertion point
    // 3 gives index 2, which interpolates between samples 2 and 3. From the second-to-last sample
    // onward there is no right neighbour.
    if (index >= samples.length - 1) {
      // do not extrapolate too far forwards, just take the last value.
      return yField.get(samples[samples.length - 1]);
    }

    // otherwise average the two nearest points according to inverseLerp.
    double t = inverseLerp(xField.get(samples[index]), xField.get(samples[index + 1]), x);

    // For example, x = 150 between samples at 100 and 300 gives t = 0.25.
    return lerp(yField.get(samples[index]), yField.get(samples[index + 1]), t);
  }

  /**
   * Returns length along the route at which the traversing the route would produce the target ETA.
   */
  public double distanceAtEta(int etaSecondsFromStart) {
    // Outside the sampled ETA range the result is held at the first or last sample's distance
    // rather than extrapolated.
    return interpolate(
        SampleField.ETA_SECONDS, etaSecondsFromStart, SampleField.DISTANCE_FROM_START_METERS);
  }

  /**
   * Returns the feature corresponding to a set of {@link RouteLeg2} objects, or null if there are
   * none.
   */
  public static Feature2 fromLegs(RouteLeg2[] legs) {
    // An empty array gives null, which fromRouteAndLegs uses to fall back to traffic data alone.
    int n = legs.length;

    if (n == 0) {
      return null;
    }
    int[] distances = new int[n];
    int[] etas = new int[n];

    // running total for distances. not a telescoping sum.
    int d = 0;
    // Each sample sits at the end of its leg: lengths 100 and 200 give distances 100 and 300.
    for (int i = 0; i < n; ++i) {
      d += legs[i].lengthMeters;
      distances[i] = d;
    }

    // telescoping sum for ETA, accumulated from the last leg backwards
    int t = 0;
    // The ETA at each leg end is the time left in the later legs: durations 60 and 40 give ETAs 40
    // and 0.
    for (int i = n - 1; i >= 0; --i) {
      etas[i] = t;
      t += legs[i].durationSeconds;
    }
    Sample[] samples = new Sample[n];
    for (int i = 0; i < n; ++i) {
      samples[i] = new Sample(distances[i], etas[i], false);
    }
    return new Feature2(samples);
  }

  /**
   * Returns the feature corresponding to a {@link TrafficDelayInfo} and a set of
   * {@link RouteLeg2} objects.
   */
  public static Feature2 fromRouteAndLegs(
      TrafficDelayInfo trafficDelayInfo, int startingDistanceMeters, RouteLeg2[] legs) {
    Feature2 legFeature = fromLegs(legs);
    if (legFeature == null) {
      return fromRoute(trafficDelayInfo, startingDistanceMeters);
    }
    Sample[] routeSamples = buildSamples(trafficDelayInfo, startingDistanceMeters);
    Sample[] legSamples = Iterables.toArray(Arrays.asList(legFeature.samples), Sample.class);
    Sample lastLegSample = legSamples[legSamples.length - 1];
    ArrayList<Sample> samples = new ArrayList<>();
    double addedTimeSeconds = 0.0;
    // Traffic data ends at the distance of its last sample; past that point only leg samples are
    // kept.
    int crossoverPoint = routeSamples[routeSamples.length - 1].distanceFromStartMeters;
    if (lastLegSample.distanceFromStartMeters > crossoverPoint) {
      // Keep the leg samples past the end of the traffic data and offset the traffic ETAs by the
      // leg ETA at that point.
      for (int i = legSamples.length - 1; i >= 0; --i) {
        Sample sample = legSamples[i];
        // Stops at the first leg sample at or before the crossover, which relies on leg distances
        // ascending.
        if (sample.distanceFromStartMeters <= crossoverPoint) {
          break;
        }
        samples.add(sample);
      }
      // Traffic ETAs count down to the end of the traffic data. Adding the leg ETA at that point
      // makes them count down to the end of the legs. For example, a leg ETA of 300 at the
      // crossover turns a traffic ETA of 50 into 350.
      addedTimeSeconds = legFeature.etaAtDistance(crossoverPoint);
    }
    // Samples are appended from the far end toward the start, so the list runs by decreasing
    // distance.
    for (int i = routeSamples.length - 1; i >= 0; --i) {
      Sample routeSample = routeSamples[i];
      samples.add(
          new Sample(
              routeSample.distanceFromStartMeters,
              (int) Math.round(routeSample.etaSeconds + addedTimeSeconds),
              true));
    }
    // The last entry appended is routeSamples[0], the nearest traffic sample.
    Sample first = Iterables.getLast(samples);
    double firstEta = first.etaSeconds;
    double legEtaAtFirstSample = legFeature.etaAtDistance(first.distanceFromStartMeters);
    for (int i = legSamples.length - 1; i >= 0; --i) {
      Sample legSample = legSamples[i];
      if (legSample.distanceFromStartMeters >= first.distanceFromStartMeters) {
        // Only leg samples before the first traffic sample are added.
        continue;
      }
      // Earlier leg samples are shifted so the ETA is continuous at the first traffic sample. For
      // example, a leg ETA of 1000, a leg ETA of 900 at that sample and a traffic ETA of 700 give
      // 800.
      samples.add(
          new Sample(
              legSample.distanceFromStartMeters,
              (int) Math.round((legSample.etaSeconds - legEtaAtFirstSample) + firstEta),
              false));
    }
    return new Feature2((Sample[]) gc_2.a(samples).toArray(new Sample[0]));
  }

  private static Feature2 fromRoute(
      TrafficDelayInfo trafficDelayInfo, int startingDistanceMeters) {
    Sample[] samples = buildSamples(trafficDelayInfo, startingDistanceMeters);
    return new Feature2(samples);
  }

  private static double inverseLerp(double a, double b, double t) {
    // Equal endpoints return 0 instead of dividing by zero, so repeated x values take the earlier
    // sample's y.
    return a == b ? 0.0 : (t - a) / (b - a);
  }

  private static double lerp(double a, double b, double t) {
    return android.support.v4.media.c_2.a(b, a, t, a);
  }
}
