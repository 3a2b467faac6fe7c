/*
 * Turns text pieces into styled callout features: a template word, then optionally a space
 * separator, a styled key and a trailing text, packed into a CapStyle and paired with a Placement.
 * Every public builder funnels into buildMessageWith through the shared MessageStyler delegate;
 * release() drops it, ensureDelegate() recreates it, and while it is null every build returns
 * Feature2.DEFAULT_INSTANCE. timedMessage also reads report details and positive timestamps
 * captured at construction, and keeps a preference-stored list of show times whose size, compared
 * to the details' scale, picks the long or short wording.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSortedSet;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.labels.PointConversions;
import com.google.android.libraries.navigation.internal.links.Link;
import com.google.android.libraries.navigation.internal.navstate.NavigationStates;
import com.google.android.libraries.navigation.internal.placeevents.TrafficIncidentReport;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.GeoPoint;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.preferences.ClientFactory;
import com.google.android.libraries.navigation.internal.preferences.PreferenceKeys;
import com.google.android.libraries.navigation.internal.resources.CalloutStrings;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.ui.LayoutDirections;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimedMessageBuilder {
  private static final String TIME_SEPARATOR = " ";
  private final Context context;
  private final BitmapFactory2 settings;
  private final boolean shortForm;
  /**
   * Read and replaced only inside synchronized methods, so release and the builders cannot
   * interleave on it.
   */
  private MessageStyler delegate;
  private final NavigationContext session;
  private final Clock2 clock;
  private final ClientFactory store;
  /**
   * Stays null unless the constructor saw both flag bits; timedMessage checks it and timestamps
   * for null before use.
   */
  private TrafficIncidentReport.ReportDetails reportDetails;
  /**
   * Holds positive payload values only, sorted ascending without duplicates, so floor() can find
   * the nearest lower threshold.
   */
  private ImmutableSortedSet<Long> timestamps;

  public TimedMessageBuilder(
      Context context,
      BitmapFactory2 settings,
      boolean shortForm,
      ClientFactory store,
      NavigationContext session,
      Clock2 clock) {
    this.context = context;
    this.settings = settings;
    this.shortForm = shortForm;
    // Created eagerly so a new builder works without calling ensureDelegate first.
    this.delegate = new MessageStyler(context, settings, this.shortForm);
    this.store = store;
    this.session = session;
    // Only set up when both the name and the label of the details are present.
    if (session != null
        && (session.parameters().reportDetails().bitField0_ & 2) != 0
        && (session.parameters().reportDetails().bitField0_ & 4) != 0) {
      this.reportDetails = this.session.parameters().reportDetails();
      // Dropping zero and negative entries keeps them out of floor(); e.g. payload [0, 30, 10, 30]
      // becomes {10, 30}.
      this.timestamps =
          ImmutableSortedSet.copyOf(
              ImmutableList.copyOf(
                  FluentIterable.from(this.reportDetails.payload).filter(l -> l > 0L).toList()));
    }
    this.clock = clock;
  }

  /**
   * Takes the Link priority from the details only when the oneof case is 22, otherwise from
   * default details, and treats a missing link as the default link. The result is negated and
   * multiplied by 10000 only when both flags are set: priority 3 gives -30000, or -3 if either
   * flag is false.
   */
  public static int computeScore(RestrictionSchedule time, boolean estimated, boolean cumulative) {
    Link link =
        (time.detailsCase == 22
                ? (RestrictionSchedule.Details) time.details
                : RestrictionSchedule.Details.DEFAULT_INSTANCE)
            .link;
    return -(link == null ? Link.DEFAULT_INSTANCE : link).priority
        * (estimated && cumulative ? 10000 : 1);
  }

  /**
   * Needed after release() to make builds produce real features again.
   */
  public final synchronized void ensureDelegate() {
    if (this.delegate == null) {
      this.delegate = new MessageStyler(this.context, this.settings, this.shortForm);
    }
  }

  /**
   * Passes TRUE as buildDescription, so when trailing text has no key it is styled with
   * fallbackStyle.
   */
  private final synchronized Feature2 buildMessage(
      boolean car, String current, String uncommitted, String hardcoded, LatLng2 anchor) {
    return createMessage(car, current, uncommitted, hardcoded, anchor, Boolean.TRUE);
  }

  private final synchronized Feature2 buildMessageWith(
      boolean car,
      JoinStyle.Builder ctaStyle,
      String committedLoc,
      String fullLocText,
      LatLng2 liveLocation,
      Boolean buildDescription) {
    if (this.delegate == null) {
      return Feature2.DEFAULT_INSTANCE;
    }
    MessageStyler layout = Preconditions.checkNotNull(this.delegate);
    VehicleType vehicle = car ? VehicleType.CAR : VehicleType.PHONE;
    CapStyle.Builder rule = (CapStyle.Builder) CapStyle.DEFAULT_INSTANCE.createBuilder();
    int cap = layout.capStyle().value();
    // Builders may share an immutable instance; copying on write first keeps the shared default
    // untouched, and the same check precedes every field write below.
    if (!rule.instance.isMutable()) {
      rule.copyOnWriteInternal();
    }
    CapStyle cappy = (CapStyle) rule.instance;
    cappy.bitField0_ |= 1;
    cappy.type = cap;
    ImmutableList.Builder<JoinStyle.Builder> words = ImmutableList.builder();
    words.add(ctaStyle);
    // Without trailing text the feature holds only the template word; separator and key are
    // skipped even when committedLoc is set.
    if (fullLocText != null) {
      JoinStyle.Builder addr =
          layout.separatorStyle().toBuilder();
      if (!addr.instance.isMutable()) {
        addr.copyOnWriteInternal();
      }
      JoinStyle left = (JoinStyle) addr.instance;
      left.bitField0_ |= 1;
      left.text = TIME_SEPARATOR;
      words.add(addr);

      // Order in the list is template, space, key, text; the key itself gets keyStyle for the
      // vehicle.
      if (committedLoc != null) {
        words.add(layout.keyStyle(committedLoc, vehicle).toBuilder());
        JoinStyle.Builder extra = layout.textStyle(vehicle).toBuilder();
        if (!extra.instance.isMutable()) {
          extra.copyOnWriteInternal();
        }
        JoinStyle right = (JoinStyle) extra.instance;
        right.bitField0_ |= 1;
        right.text = fullLocText;
        words.add(extra);
      } else if (buildDescription) {
        JoinStyle.Builder extra = layout.fallbackStyle(vehicle).toBuilder();
        if (!extra.instance.isMutable()) {
          extra.copyOnWriteInternal();
        }
        JoinStyle right = (JoinStyle) extra.instance;
        right.bitField0_ |= 1;
        right.text = fullLocText;
        words.add(extra);
      } else {
        JoinStyle.Builder extra = layout.textStyle(vehicle).toBuilder();
        if (!extra.instance.isMutable()) {
          extra.copyOnWriteInternal();
        }
        JoinStyle right = (JoinStyle) extra.instance;
        right.bitField0_ |= 1;
        right.text = fullLocText;
        words.add(extra);
      }
    }
    ImmutableList<JoinStyle.Builder> result;
    // Right-to-left layouts reverse the word order, e.g. [template, space, key, text] becomes
    // [text, key, space, template].
    if (LayoutDirections.isRtl(this.context.getResources().getConfiguration())) {
      result = words.build().reverse();
    } else {
      result = words.build();
    }
    for (JoinStyle.Builder stype : result) {
      rule.add(stype);
    }
    Placement.Builder aligns =
        (Placement.Builder) Placement.DEFAULT_INSTANCE.createBuilder();
    // Alignment is always the first entry of MessageStyler.ALIGNMENTS; bit 2 marks it as set.
    Placement.Alignment2 chosen = MessageStyler.ALIGNMENTS.get(0);
    if (!aligns.instance.isMutable()) {
      aligns.copyOnWriteInternal();
    }
    Placement placement = (Placement) aligns.instance;
    placement.alignment = chosen.number;
    placement.bitField0_ |= 2;
    // Only createMessage callers can supply a location; the other public builders pass null,
    // leaving bit 1 clear.
    if (liveLocation != null) {
      GeoPoint point = PointConversions.toPoint(liveLocation);
      if (!aligns.instance.isMutable()) {
        aligns.copyOnWriteInternal();
      }
      Placement place2 = (Placement) aligns.instance;
      Objects.requireNonNull(point);
      place2.location = point;
      place2.bitField0_ |= 1;
    }
    Feature2.FeatureBuilder feature =
        (Feature2.FeatureBuilder) Feature2.DEFAULT_INSTANCE.createBuilder();
    if (!feature.instance.isMutable()) {
      feature.copyOnWriteInternal();
    }
    Feature2 target = (Feature2) feature.instance;
    CapStyle capStyle = (CapStyle) rule.build();
    Objects.requireNonNull(capStyle);
    target.capStyle = capStyle;
    // Bits 1 and 4 mark capStyle and placement as present on the feature.
    target.bitField0_ |= 1;
    if (!feature.instance.isMutable()) {
      feature.copyOnWriteInternal();
    }
    Feature2 target2 = (Feature2) feature.instance;
    Placement place = (Placement) aligns.build();
    Objects.requireNonNull(place);
    target2.placement = place;
    target2.bitField0_ |= 4;
    return (Feature2) feature.build();
  }

  /**
   * Styles current as the template for the vehicle chosen by car, then forwards; options decides
   * fallbackStyle versus textStyle for keyless trailing text.
   */
  public final synchronized Feature2 createMessage(
      boolean car, String current, String param, String code, LatLng2 anchor, Boolean options) {
    return this.delegate == null
        ? Feature2.DEFAULT_INSTANCE
        : buildMessageWith(
            car,
            Preconditions.checkNotNull(this.delegate)
                .templateStyle(current, car ? VehicleType.CAR : VehicleType.PHONE)
                .toBuilder(),
            param,
            code,
            anchor,
            options);
  }

  /**
   * A positive sum is formatted as an abbreviated duration inside durationMessage; zero or
   * negative leaves only the template word. The estimated flag is passed in the car position,
   * choosing the vehicle styles.
   */
  public final Feature2 messageForCount(int sum, boolean estimated, String tmpl) {
    String min =
        sum > 0
            ? this.context.getString(
                CalloutStrings.durationMessage,
                new Object[] {
                  TimeFormatter.format2(
                          this.context.getResources(),
                          sum,
                          TimeFormatter.Style.ABBREVIATED)
                      .toString()
                })
            : null;
    return buildMessage(estimated, tmpl, null, min, null);
  }

  public final Feature2 message(boolean car, String t) {
    return buildMessage(car, t, null, null, null);
  }

  public final Feature2 timedMessage(
      long departure, boolean estimated, String name, LatLng2 default2) {
    // Every guard must pass, including departure of at least 1 and active navigation entries;
    // otherwise only the template word is built.
    if (departure >= 1
        && this.session != null
        && !NavigationStates.activeEntries(this.session).isEmpty()
        && this.session.parameters().isEnabled()
        && this.reportDetails != null
        && this.timestamps != null
        && this.store != null
        && this.clock != null) {
      // floor() returns the largest stored timestamp not above departure: with {10, 30}, departure
      // 25 yields 10 via thresholdMessage, while departure 5 finds none and formats 5 itself via
      // exactMessage.
      Optional<Long> remainder =
          Optional.fromNullable(Preconditions.checkNotNull(this.timestamps).floor(departure));
      long origLat = remainder.or(departure);
      List<String> adLat2 =
          Preconditions.checkNotNull(this.store)
              .getStringList(PreferenceKeys.TIMED_MESSAGE_SHOWN_TIMES, new ArrayList());
      String nearby2;
      // The long wording is used while fewer show times are stored than the details' scale; after
      // that the short value or the plain number is used.
      if (adLat2.size() < Preconditions.checkNotNull(this.reportDetails).scale) {
        nearby2 =
            this.context.getString(
                remainder.isPresent()
                    ? CalloutStrings.thresholdMessage
                    : CalloutStrings.exactMessage,
                Long.valueOf(origLat));
        long cur = Preconditions.checkNotNull(this.clock).currentTimeMillis();
        // A time is appended only if none lies within the past day, so each entry stands for a
        // separate day; with scale 3 the short form starts once three entries exist.
        if (!hasRecentEntry(adLat2, cur)) {
          adLat2.add(Long.toString(cur));
          Preconditions.checkNotNull(this.store)
              .putStringList(PreferenceKeys.TIMED_MESSAGE_SHOWN_TIMES, adLat2);
        }
      } else {
        nearby2 =
            remainder.isPresent()
                ? this.context.getString(
                    CalloutStrings.thresholdValue, Long.valueOf(origLat))
                : Long.toString(origLat);
      }
      // The key is the label in short form and the name otherwise; the constructor's bit checks
      // stored these details only when both were present.
      return buildMessage(
          estimated,
          name,
          this.shortForm
              ? Preconditions.checkNotNull(this.reportDetails).label
              : Preconditions.checkNotNull(this.reportDetails).name,
          nearby2,
          null);
    }
    return buildMessage(estimated, name, null, null, null);
  }

  /**
   * Later builds return Feature2.DEFAULT_INSTANCE until ensureDelegate runs.
   */
  public final synchronized void release() {
    if (this.delegate != null) {
      this.delegate.release();
      this.delegate = null;
    }
  }

  // True if any stored timestamp lies within the day before the given time.
  private static boolean hasRecentEntry(List<String> parse, long millis) {
    // The comparison is strict, so an entry exactly one day old no longer counts; a stored string
    // that is not a number makes Long.parseLong throw.
    long fromMillis = millis - TimeUnit.DAYS.toMillis(1);
    return FluentIterable.from(parse)
        .anyMatch(
            ad ->
                Long.parseLong(ad)
                    > fromMillis);
  }
}
