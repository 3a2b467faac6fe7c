/*
 * Turns a route's mode, labels and display flags into one callout Feature2. createCallout merges
 * its arguments with text styles from the lazily built LegendStyles into an AnnouncementParams. It
 * then fills a CapStyle builder in a fixed order: step label, per-label segments, summary,
 * directions label. Order matters because the later render calls check whether the cap already
 * holds segments. The feature then gets a callout style, the cap if it is non-empty, and badge
 * data from appendBadge. LegendStyles is shared through LazyStateHolder, and flushState releases
 * it only if some call requested it.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Transforms;
import com.google.android.libraries.navigation.internal.aee.RouteProtos;
import com.google.android.libraries.navigation.internal.featureproto.CalloutStyle;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.routing2.Badge;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;
import com.google.android.libraries.navigation.internal.routing2.RouteLabelProto;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotation;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.flags.ExperimentFlags2;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.trip.FeatureConfig;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.labelproto.LabelLayout;
import com.google.android.libraries.navigation.internal.reporting.Reporter;
import com.google.android.libraries.navigation.internal.util.LayoutUtils;
import com.google.android.libraries.navigation.internal.res.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.joda.time.Seconds;

/**
 * Builds the directions callout feature from the route and the announcement parameters.
 */
public final class DirectionsAnnouncer implements AnnouncementSource {

  /**
   * Builds LegendStyles on its first get() and marks itself used. Every text style, icon and text
   * label used here comes from that single instance.
   */
  private final LazyStateHolder stateHolder;
  /**
   * Records the summary as shown for curved callouts and is handed to RouteMode.formatSummary.
   */
  private final Reporter helper;
  /**
   * Decides whether toll texts are added in appendStepLabels and whether appendDirectionsLabel
   * runs at all.
   */
  private final FeatureConfig flags;
  /**
   * Passed only to RouteMode.formatTitle, for titles that are not fixed arrival strings.
   */
  private final DurationFormatter sizes;
  private final CalloutManager contentBuilder;
  /**
   * Renders every text block added to the cap: step label, summary, directions and duration.
   */
  private final LabelRenderer labelBuilder;

  public DirectionsAnnouncer(
      Provider<BitmapFactory2> loadTarget,
      Reporter helper,
      Context applicationContext,
      FeatureConfig flags,
      DurationFormatter sizes,
      LabelRendererFactory labelRendererFactory) {
    this.stateHolder = new LazyStateHolder(loadTarget, applicationContext);
    this.helper = helper;
    this.flags = flags;
    this.sizes = sizes;
    // The renderer is created from the same holder, so it shares the lazily built LegendStyles
    // with this class.
    this.labelBuilder = labelRendererFactory.create(stateHolder);
    // CalloutManager needs the label renderer, so it must be constructed after labelBuilder.
    this.contentBuilder = new CalloutManager(flags, this.labelBuilder);
  }

  /**
   * Seeds the params builder with the style-derived values. The first flag picks night styles. The
   * second affects only the tertiary style. The third picks the small size for all three. Bold is
   * set when either of the first two flags is true; for example, night false and guided true gives
   * bold true.
   */
  private AnnouncementParamsBuilder createSpanState(
      boolean forNightDriving, boolean forGuidedNav, boolean smallSize) {
    BitmapHandle primaryText =
        ((LegendStyles) stateHolder.get())
            .primaryTextStyle(forNightDriving, smallSize);
    BitmapHandle secondaryText =
        ((LegendStyles) stateHolder.get())
            .secondaryTextStyle(forNightDriving, smallSize);
    BitmapHandle tertiaryText =
        ((LegendStyles) stateHolder.get())
            .tertiaryTextStyle(forNightDriving, forGuidedNav, smallSize);
    // Both separators start from the shared default instance. Direct field writes need a mutable
    // instance, so each batch of writes is preceded by a copy when the instance is not yet
    // mutable.
    ProtoMessage defaultJoinStyle = JoinStyle.DEFAULT_INSTANCE;
    JoinStyle.Builder primaryBuilder = (JoinStyle.Builder) defaultJoinStyle.createBuilder();
    if (!primaryBuilder.instance.isMutable()) {
      primaryBuilder.copyOnWrite();
    }
    JoinStyle primaryText0 = (JoinStyle) primaryBuilder.instance;
    // Presence bit 1 marks the text field as set; bit 2 marks the style id below.
    primaryText0.presenceBits = primaryText0.presenceBits | 1;
    primaryText0.text = " ";
    // Reading the style id through the holder builds LegendStyles if needed and marks it used,
    // which flushState relies on.
    int primaryStyleId =
        ((LegendStyles) stateHolder.get())
            .textStyle
            .id();
    if (!primaryBuilder.instance.isMutable()) {
      primaryBuilder.copyOnWrite();
    }
    JoinStyle primaryStyled = (JoinStyle) primaryBuilder.instance;
    primaryStyled.presenceBits |= 2;
    primaryStyled.styleId = primaryStyleId;
    JoinStyle primaryProto = (JoinStyle) primaryBuilder.build();
    JoinStyle.Builder secondaryBuilder = (JoinStyle.Builder) defaultJoinStyle.createBuilder();
    if (!secondaryBuilder.instance.isMutable()) {
      secondaryBuilder.copyOnWrite();
    }
    JoinStyle secondaryText0 = (JoinStyle) secondaryBuilder.instance;
    secondaryText0.presenceBits |= 1;
    // The hair space (U+200A) becomes hairSpaceSeparator, while the plain space above becomes
    // spaceSeparator.
    secondaryText0.text = "\u200a";
    int secondaryStyleId =
        ((LegendStyles) stateHolder.get())
            .textStyle
            .id();
    if (!secondaryBuilder.instance.isMutable()) {
      secondaryBuilder.copyOnWrite();
    }
    JoinStyle secondaryStyled = (JoinStyle) secondaryBuilder.instance;
    secondaryStyled.presenceBits |= 2;
    secondaryStyled.styleId = secondaryStyleId;
    JoinStyle secondaryProto = (JoinStyle) secondaryBuilder.build();
    // The bold flag later selects icon variants and label formatting in every append method.
    boolean bold = forGuidedNav || forNightDriving;
    return new StateBuilder()
        .setPrimaryText(primaryText)
        .setSecondaryText(secondaryText)
        .setTertiaryText(tertiaryText)
        .setBold(bold)
        .setSpaceSeparator(primaryProto)
        .setHairSpaceSeparator(secondaryProto);
  }

  /**
   * Creates a text item for the given text, placed at the given side of the label.
   */
  private SpokenItem createSpokenItem(
      Resources resources,
      String spokenText,
      RouteLabelProto.Label.LabelSpec.Position justifySide,
      boolean clearsCallout) {
    // Wraps a LegendStyles text label with its side of the label. Callers here pass
    // state.firstStep() as clearsCallout in every case.
    return new CalloutGeometryFactory()
        .setContent(
            ((LegendStyles) stateHolder.get())
                .createTextLabel(resources, spokenText, clearsCallout))
        .setPosition(justifySide)
        .build();
  }

  /**
   * Always returns exactly one title string. Travel-mode ordinals 4, 5 and 6 each map to a fixed
   * arrival string whose resource depends on nightMode; for example, ordinal 6 gives
   * arrivalTextNight at night and arrivalText otherwise. Every other mode asks the route mode to
   * format the title from units, the step range, the guided and curved flags, the caller's width
   * flag, temperature unit and duration formatter.
   */
  private static ImmutableList<String> buildTitleList(
      AnnouncementParams state,
      Context applicationContext,
      boolean isWide,
      DurationFormatter sizes) {
    ImmutableList<String> titleList;
    switch (state.travelMode().ordinal()) {
      case 4:
        titleList =
            ImmutableList.of(
                state.nightMode()
                    ? applicationContext.getString(Strings.arrivalTextNightVariant)
                    : applicationContext.getString(Strings.arrivalText));
        break;
      case 5:
        titleList =
            ImmutableList.of(
                state.nightMode()
                    ? applicationContext.getString(Strings.arrivalTextNight)
                    : applicationContext.getString(Strings.arrivalTextVariant));
        break;
      case 6:
        titleList =
            ImmutableList.of(
                state.nightMode()
                    ? applicationContext.getString(Strings.arrivalTextNight)
                    : applicationContext.getString(Strings.arrivalText));
        break;
      default:
        titleList =
            ImmutableList.of(
                state
                    .routeMode()
                    .formatTitle(
                        state.units(),
                        state.stepCount(),
                        state.startIndex(),
                        state.guided(),
                        state.curved(),
                        isWide,
                        applicationContext,
                        state.temperatureUnit(),
                        sizes));
        break;
    }
    return titleList;
  }

  /**
   * Both lists come from the route mode's routeData.routeLabels. The flag alone decides whether
   * semantic labels are included.
   */
  private ImmutableList<RouteLabelProto.Label> selectStepList(
      RouteLabelFormatter formatter, boolean showSemanticLabels, String destFormattedRoad) {
    if (!showSemanticLabels) {
      return formatter.routeData.routeLabels.withoutSemanticLabels();
    } else {
      return formatter.routeData.routeLabels.withSemanticLabels();
    }
  }

  /**
   * Renders one segment per route label, including semantic labels exactly when the curved flag is
   * set. The text style is tertiary on a first step and secondary otherwise. If that style is
   * null, the list is empty. Example: three labels with a non-null style give three segments, in
   * label order.
   */
  private ImmutableList<JoinStyle> buildLabelList(
      AnnouncementParams state,
      Context applicationContext) {
    int i;
    boolean isGuided = state.curved();
    ImmutableList<RouteLabelProto.Label> stepList =
        selectStepList(state.routeMode(), isGuided, state.destFormattedRoad());

    ImmutableList.ImmutableListBuilder<JoinStyle> featureArrayBuilder = ImmutableList.builder();
    int size = stepList.size();
    BitmapHandle text;
    if (state.firstStep()) {
      text = state.tertiaryText();
    } else {
      text = state.secondaryText();
    }
    // Without a style nothing can be rendered, so an empty list is returned. createCallout reads
    // that as having no label contents.
    if (text == null) {
      return (ImmutableList<JoinStyle>) featureArrayBuilder.build();
    }
    for (i = 0; i < size; ++i) {
      RouteLabelProto.Label step = stepList.get(i);
      featureArrayBuilder.add(
          contentBuilder.createLabelSegment(
              applicationContext.getResources(),
              step,
              (LegendStyles) stateHolder.get(),
              text,
              state.bold(),
              state.firstStep()));
    }

    return (ImmutableList<JoinStyle>) featureArrayBuilder.build();
  }

  /**
   * Returns the empty default feature when the primary or secondary style is missing. Otherwise it
   * justifies the cap by layout direction and builds the label segments. It resets route progress
   * before formatting titles and summaries, then appends in the order the later emptiness checks
   * depend on.
   */
  @Override
  public Feature2 createCallout(
      Context applicationContext,
      TravelMode travelMode,
      RouteMode routeMode,
      UnitSystem units,
      boolean nightMode,
      boolean wide,
      int stepCount,
      int startIndex,
      boolean alternate,
      boolean guided,
      boolean curved,
      boolean firstStep,
      boolean ferryCase,
      ChargingStationMatch.TemperatureInfo temperatureUnit,
      String destFormattedRoad) {
    // createSpanState receives nightMode, alternate and firstStep, so these three flags alone
    // choose the text styles and the bold flag.
    AnnouncementParamsBuilder builder = this
            .createSpanState(nightMode, alternate, firstStep)
            .setTravelMode(travelMode)
            .setRouteMode(routeMode)
            .setUnits(units)
            .setNightMode(nightMode)
            .setWide(wide)
            .setStepCount(stepCount)
            .setStartIndex(startIndex)
            .setAlternate(alternate)
            .setGuided(guided)
            .setCurved(curved)
            .setFirstStep(firstStep)
            .setFerryCase(ferryCase)
            .setTemperatureUnit((ChargingStationMatch.TemperatureInfo) null)
            .setDestFormattedRoad(destFormattedRoad);
    AnnouncementParams state = builder.build();
    // Both styles are required below: primary seeds the cap builder, and secondary renders the
    // step label.
    boolean hasContent = state.primaryText() != null && state.secondaryText() != null;
    if (!hasContent) {
      return Feature2.DEFAULT_INSTANCE;
    }
    // The cap starts from the primary style's own cap builder; only its justification is
    // overwritten here.
    CapStyle.Builder cal = state.primaryText().createCapStyleBuilder();
    // A right-to-left configuration gives RIGHT_JUSTIFY; any other gives LEFT_JUSTIFY.
    CapStyle.Justification justifySide =
        LayoutUtils.isRightToLeft(applicationContext.getResources().getConfiguration())
            ? CapStyle.Justification.RIGHT_JUSTIFY
            : CapStyle.Justification.LEFT_JUSTIFY;
    if (!cal.instance.isMutable()) {
      cal.copyOnWrite();
    }
    CapStyle justifiedCap = (CapStyle) cal.instance;
    justifiedCap.justification = justifySide.number;
    // Presence bit 4 marks the justification field as set.
    justifiedCap.presenceBits |= 4;

    // Built before the step label because appendStepLabels needs to know whether it is empty. Its
    // segments are added after the step label, so they follow it in the cap.
    ImmutableList<JoinStyle> labelContents = buildLabelList(state, applicationContext);

    // Progress is reset to 0 before the title, summary, directions and badge texts are formatted
    // from the same route data.
    routeMode.routeData.setProgress(0.0);
    state.travelMode();

    boolean hasLabelContents = !labelContents.isEmpty();
    // The step label is skipped only for SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS at night; that
    // mode by day still gets it.
    if (travelMode != TravelMode.SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS || !nightMode) {
      appendStepLabels(state, cal, applicationContext, hasLabelContents);
    }
    cal.addAllSegments(labelContents);

    // The summary goes before the directions label. Each render checks whether the cap is still
    // empty, so swapping them changes which segment is treated as the first one.
    appendSummaryLabel(state, cal, applicationContext, helper);
    // The result also decides whether appendBadge maps the DEFAULT reason through the route mode.
    boolean directionLabelAdded = appendDirectionsLabel(state, cal, applicationContext);

    Feature2.Builder builder1 = (Feature2.Builder) Feature2.DEFAULT_INSTANCE.createBuilder();
    ProtoMessage.Builder calloutStarProtoBuilder =
            (CalloutStyle.Builder) CalloutStyle.DEFAULT_INSTANCE.createBuilder();
    CalloutStyle.Kind header = LegendStyles.calloutKinds.get(2);
    if (!calloutStarProtoBuilder.instance.isMutable()) {
      calloutStarProtoBuilder.copyOnWrite();
    }
    CalloutStyle calloutStyle = (CalloutStyle) calloutStarProtoBuilder.instance;
    calloutStyle.kind = header.number;
    // Every returned non-default feature carries this callout style; presence bit 2 marks its kind
    // as set.
    calloutStyle.presenceBits |= 2;
    if (!builder1.instance.isMutable()) {
      builder1.copyOnWrite();
    }
    Feature2 feature = (Feature2) builder1.instance;
    CalloutStyle builtCalloutStyle = (CalloutStyle) calloutStarProtoBuilder.build();
    Objects.requireNonNull(builtCalloutStyle);
    feature.calloutStyle = builtCalloutStyle;
    feature.presenceBits |= 4;
    // A cap with no segments is left off, so the feature's presence bit 1 stays clear.
    if (((CapStyle) cal.instance).segments.size() > 0) {
      if (!builder1.instance.isMutable()) {
        builder1.copyOnWrite();
      }
      Feature2 featureWithCap = (Feature2) builder1.instance;
      CapStyle builtCap = (CapStyle) cal.build();
      Objects.requireNonNull(builtCap);
      featureWithCap.capStyle = builtCap;
      featureWithCap.presenceBits |= 1;
    }
    // Badge data is attached last and needs the directions-label result computed above.
    appendBadge(state, builder1, directionLabelAdded);

    return (Feature2) builder1.build();
  }

  /**
   * Appends the label built from the start and end texts, the dashed icon and the toll labels.
   */
  private void appendStepLabels(
      AnnouncementParams state,
      CapStyle.Builder calloutBuilder,
      Context applicationContext,
      boolean isExpanded) {

    // Items keep insertion order: start labels, end labels, the optional dashed icon, then toll
    // texts. Each item carries its own start or end position.
    ArrayList<SpokenItem> leftJustifiedList = new ArrayList<>();

    leftJustifiedList.addAll(
        Transforms.transform(
            state
                .routeMode()
                .startLabels(
                    state.bold()),
            semanticStep ->
                createSpokenItem(
                    applicationContext.getResources(),
                    semanticStep,
                    RouteLabelProto.Label.LabelSpec.Position.POSITION_START,
                    state.firstStep())));

    leftJustifiedList.addAll(
        Transforms.transform(
            state
                .routeMode()
                .endLabels(
                    state
                        .bold()),
            semanticStep ->
                createSpokenItem(
                    applicationContext.getResources(),
                    semanticStep,
                    RouteLabelProto.Label.LabelSpec.Position.POSITION_END,
                    state.firstStep())));

    // Adds the dashed icon at the start when requested.
    if (state.ferryCase()) {
      // Added only for the ferry case; the icon variant follows the bold flag.
      BitmapHandle dashedIcon =
          ((LegendStyles) stateHolder.get())
              .dashedIcon(
                  state
                      .bold());
      leftJustifiedList.add(
          new CalloutGeometryFactory()
              .setContent(dashedIcon)
              .setPosition(RouteLabelProto.Label.LabelSpec.Position.POSITION_START)
              .build());
    }

    // Toll texts come from the same label list buildLabelList used, since both choose it by the
    // curved flag.
    if (!flags.skipsTollLabels()) {
      ImmutableList<RouteLabelProto.Label> stepList =
          selectStepList(state.routeMode(), state.curved(), state.destFormattedRoad());
      int stepListSize = stepList.size();
      for (int i = 0; i < stepListSize; i++) {
        RouteLabelProto.Label route = stepList.get(i);

        // Type numbers outside the enum fall back to TYPE_UNKNOWN, so the switch never sees null;
        // such labels, like all non-toll ones, are ignored.
        RouteLabelProto.Label.LabelType labelType =
                RouteLabelProto.Label.LabelType.forNumber(route.type);
        if (labelType == null) {
          labelType = RouteLabelProto.Label.LabelType.TYPE_UNKNOWN;
        }
        switch (labelType) {
          case TYPE_TOLLS_YES:
            {
              // Only toll labels whose spec field is set (presence bit 4) add a text. A null spec
              // reference falls back to the default spec instance.
              if ((route.presenceBits & 4) != 0) {
                Resources resources = applicationContext.getResources();
                RouteLabelProto.Label.LabelSpec s = route.spec;
                if (s == null) {
                  s = RouteLabelProto.Label.LabelSpec.DEFAULT_INSTANCE;
                }
                leftJustifiedList.add(
                    createSpokenItem(
                        resources,
                        CalloutManager.formatSpecText(
                            s,
                            state
                                .bold(),
                            state.firstStep()),
                        RouteLabelProto.Label.LabelSpec.Position.POSITION_END,
                        state.firstStep()));
              }
              break;
            }
          default:
            break;
        }
      }
    }

    // The width flag passed to the title is whether buildLabelList produced any segments, not
    // state.wide().
    ImmutableList<String> titleList =
        buildTitleList(
            state,
            applicationContext,
            isExpanded,
            sizes);

    // Rendered in the secondary style with both flags true, whereas the summary, directions and
    // duration labels pass the cap's emptiness and false.
    JoinStyle cap =
        labelBuilder.render(
            applicationContext.getResources().getConfiguration(),
            state.secondaryText(),
            titleList,
            ImmutableList.copyOf(leftJustifiedList),
            true,
            true,
            state.firstStep());

    calloutBuilder.addSegment(cap);
  }

  /**
   * Appends the summary label formatted by the route mode.
   */
  private CapStyle.Builder appendSummaryLabel(
      AnnouncementParams state,
      CapStyle.Builder calloutBuilder,
      Context applicationContext,
      Reporter reporter) {
    // For curved callouts, the summary is recorded as shown even when nothing is appended below.
    if (state.curved()) {
      reporter.recordShown();
    }
    // First-step callouts never carry a summary; the builder is returned unchanged.
    if (state.firstStep()) {
      return calloutBuilder;
    }

    BitmapHandle labelIcon = state.tertiaryText();
    if (labelIcon == null) {
      return calloutBuilder;
    }

    // The route mode may produce no summary, in which case no segment is added.
    Optional<String> summary =
        state.routeMode().formatSummary(applicationContext.getResources(), reporter);
    if (summary.isPresent()) {
      // The fifth argument is true only when no earlier segment exists, e.g. the step label was
      // skipped and there were no per-label segments.
      JoinStyle cap =
          labelBuilder.render(
              applicationContext.getResources().getConfiguration(),
              labelIcon,
              ImmutableList.of(summary.get()),
              ImmutableList.of(),
              Collections.unmodifiableList(((CapStyle) calloutBuilder.instance).segments).isEmpty(),
              false,
              state.firstStep());
      calloutBuilder.addSegment(cap);
    }
    return calloutBuilder;
  }

  /**
   * Appends a label with the formatted duration.
   */
  private void appendDurationLabel(
      AnnouncementParams state,
      CapStyle.Builder calloutBuilder,
      Context applicationContext,
      Seconds arrivalTime) {
    // The icon is fetched before the null check, so LegendStyles is built and marked used even
    // when nothing is appended.
    BitmapHandle dashedIcon =
        ((LegendStyles) stateHolder.get())
            .durationIcon(state.bold(), state.nightMode());

    Object[] formatArgs = new Object[1];
    Seconds offset = arrivalTime;
    // The arrival time's u0 value is formatted in callout style and inserted as the single
    // argument of the durationFormat string.
    formatArgs[0] =
        TimeFormatter.formatDuration(
            applicationContext.getResources(), offset.u0, TimeFormatter.Style.CALLOUT);
    String boldFormattedTime =
        applicationContext.getString(
            Strings.durationFormat, formatArgs);

    BitmapHandle labelIcon = state.tertiaryText();
    if (labelIcon == null) {
      return;
    }

    // The duration icon is placed at the start of the formatted time.
    JoinStyle cap =
        labelBuilder.render(
            applicationContext.getResources().getConfiguration(),
            labelIcon,
            ImmutableList.of(boldFormattedTime),
            ImmutableList.of(
                new CalloutGeometryFactory()
                    .setContent(dashedIcon)
                    .setPosition(RouteLabelProto.Label.LabelSpec.Position.POSITION_START)
                    .build()),
            Collections.unmodifiableList(((CapStyle) calloutBuilder.instance).segments).isEmpty(),
            false,
            state.firstStep());
    calloutBuilder.addSegment(cap);
  }

  @Override
  public void flushState() {
    // Calling get() would build LegendStyles only to release it, so release happens only after
    // some callout requested it.
    if(stateHolder.used){
      ((LegendStyles) stateHolder.get()).release();
    }

  }

  private void appendBadge(
      AnnouncementParams state, Feature2.Builder featureBuilder, boolean directionsAdded) {
    // First-step callouts get neither the label layout nor a saved reason.
    if (state.firstStep()) {
      return;
    }

    TripInfo navInfo = state.routeMode().routeData;
    RouteLeg leg = navInfo.routeLeg;

    // A missing leg counts as having no personalized badge.
    boolean isCommutePreferredViaTraffic =
        leg != null && leg.hasBadge(Badge.BadgeType.BADGE_PERSONALIZED);

    // Every non-first-step feature gets a label layout whose place annotation has the generic
    // interactive result type.
    ProtoMessage.Builder labelLayoutBuilder =
        (LabelLayout.Builder) LabelLayout.DEFAULT_INSTANCE.createBuilder();
    PlaceAnnotation placeAnnotation =
        (PlaceAnnotation)
            ((PlaceAnnotation.Builder) PlaceAnnotation.DEFAULT_INSTANCE.createBuilder())
                .setResultType(PlaceAnnotation.ResultType.GENERIC_INTERACTIVE)
                .build();
    if (!labelLayoutBuilder.instance.isMutable()) {
      labelLayoutBuilder.copyOnWrite();
    }
    LabelLayout labelLayout = (LabelLayout) labelLayoutBuilder.instance;
    Objects.requireNonNull(placeAnnotation);
    labelLayout.placeAnnotation = placeAnnotation;
    labelLayout.presenceBits = 1 | labelLayout.presenceBits;
    FeatureLabelUtil.attach(featureBuilder, (LabelLayout) labelLayoutBuilder.build());

    ImmutableList<RouteLabelProto.Label> stepList =
        selectStepList(state.routeMode(), state.curved(), state.destFormattedRoad());

    // The first match in this priority order wins: custom reason, personalized leg, less-fuel
    // label, highlight, toll label. After those comes the route mode's mapping of DEFAULT if a
    // directions label was added, and plain DEFAULT otherwise. Example: a route with both a
    // highlight and a toll label gets HIGHLIGHTED.
    int savedStringResourceId;
    if (navInfo.hasCustomReason) {
      savedStringResourceId = FeatureKeys.CUSTOM_REASON.getNumber();
    } else if (isCommutePreferredViaTraffic) {
      savedStringResourceId = ExperimentFlags2.PERSONALIZED.getNumber();
    } else if (hasLabelType(
        stepList, RouteLabelProto.Label.LabelType.TYPE_LESS_FUEL_CONSUMPTION)) {
      savedStringResourceId = ExperimentFlags2.LESS_FUEL.getNumber();
    } else if (state.routeMode().routeData.highlight().isPresent()) {
      savedStringResourceId = ExperimentFlags2.HIGHLIGHTED.getNumber();
    } else if (hasLabelType(stepList, RouteLabelProto.Label.LabelType.TYPE_TOLLS_YES)) {
      savedStringResourceId = ExperimentFlags2.TOLLS.getNumber();
    } else if (directionsAdded) {
      savedStringResourceId =
          ((FlagDefinitions.Flag)
                  state.routeMode().flagMapping().apply(ExperimentFlags2.DEFAULT))
              .getNumber();
    } else {
      savedStringResourceId = ExperimentFlags2.DEFAULT.getNumber();
    }

    // A number of -1 attaches no waypoint. Otherwise the waypoint carries the reason (presence bit
    // 8) and the route id (bit 2).
    if (savedStringResourceId != -1) {
      ProtoMessage.Builder saveReasonBuilder =
          (RouteProtos.Waypoint2.Builder) RouteProtos.Waypoint2.DEFAULT_INSTANCE.createBuilder();
      if (!saveReasonBuilder.instance.isMutable()) {
        saveReasonBuilder.copyOnWrite();
      }
      RouteProtos.Waypoint2 saveReason = (RouteProtos.Waypoint2) saveReasonBuilder.instance;
      saveReason.presenceBits |= 8;
      saveReason.savedReason = savedStringResourceId;
      String routeId = navInfo.routeId();
      if (!saveReasonBuilder.instance.isMutable()) {
        saveReasonBuilder.copyOnWrite();
      }
      RouteProtos.Waypoint2 saveReasonWaypoint =
          (RouteProtos.Waypoint2) saveReasonBuilder.instance;
      // A null route id throws here, after the reason has already been written to the builder.
      Objects.requireNonNull(routeId);
      saveReasonWaypoint.presenceBits |= 2;
      saveReasonWaypoint.routeId = routeId;
      FeatureLabelUtil.attach(
          featureBuilder, (RouteProtos.Waypoint2) saveReasonBuilder.build());
    }

    // The custom reason's detail is attached as a separate message, only when one exists.
    if (navInfo.hasCustomReason && navInfo.customReason().detail != null) {
      FeatureLabelUtil.attach(featureBuilder,
              Checks.checkNotNull(navInfo.customReason().detail));
    }
  }

  /**
   * Only labels whose type field is set (presence bit 1) are compared. Numbers outside the enum
   * count as TYPE_UNKNOWN, and an empty list gives false.
   */
  private static boolean hasLabelType(
          ImmutableList<RouteLabelProto.Label> stepList, RouteLabelProto.Label.LabelType status) {
    for (RouteLabelProto.Label route : stepList) {
      if ((route.presenceBits & 1) != 0) {
        RouteLabelProto.Label.LabelType labelType =
                RouteLabelProto.Label.LabelType.forNumber(route.type);
        if (labelType == null) {
          labelType = RouteLabelProto.Label.LabelType.TYPE_UNKNOWN;
        }
        if (labelType.equals(status)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Appends the directions label when it is enabled.
   */
  private boolean appendDirectionsLabel(
      AnnouncementParams state, CapStyle.Builder calloutBuilder, Context applicationContext) {
    // Either the regular flag or the experiment flag is enough to enable the label.
    if (!flags.isDirectionsLabelEnabled() && !flags.isDirectionsLabelExperimentEnabled()) {
      return false;
    }

    // Curved and first-step callouts never get it, so for curved ones appendBadge skips the route
    // mode's DEFAULT mapping.
    if (state.curved() || state.firstStep()) {
      return false;
    }

    BitmapHandle labelIcon = state.tertiaryText();
    if (labelIcon == null) {
      return false;
    }

    Optional<String> formattedDirectionsLabel =
        state.routeMode().formatDirectionsLabel(applicationContext);

    if (!formattedDirectionsLabel.isPresent()) {
      return false;
    }

    JoinStyle cap =
        labelBuilder.render(
            applicationContext.getResources().getConfiguration(),
            labelIcon,
            ImmutableList.of(formattedDirectionsLabel.get()),
            ImmutableList.of(),
            Collections.unmodifiableList(((CapStyle) calloutBuilder.instance).segments).isEmpty(),
            false,
            state.firstStep());
    calloutBuilder.addSegment(cap);
    // True makes appendBadge map the DEFAULT reason through the route mode.
    return true;
  }
}
