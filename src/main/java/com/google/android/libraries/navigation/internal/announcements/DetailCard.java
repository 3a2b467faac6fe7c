/*
 * Presents a traffic detail card built from DetailData, handing a 30-second timeout to its base
 * class. refresh goes through bindData, which sets the title, image and text lines via
 * applyDetails, then picks the card's route style and panel action. buildItems produces the text
 * lines from the change source's link URL, its location info trimmed by selectedIndex, and an
 * optional attribution title. onUpdate recomputes that index from the traffic session's time and
 * rebuilds the lines only when the index changes. onResume registers the card with the event bus
 * and onPause unregisters it.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import com.google.android.libraries.navigation.internal.common.StringChecks;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.incidents.IncidentUtils;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.prompts.DetailData;
import com.google.android.libraries.navigation.internal.prompts.TimeInfo;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.incidentresources.IconIds;
import com.google.android.libraries.navigation.internal.incidentresources.StringIds;
import com.google.android.libraries.navigation.internal.wb.ChangeSource;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.style.RouteStyle;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TextJoiner;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.routingsessions.TrafficSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Provides UI and interaction management for a traffic detail card.
 */
public class DetailCard extends BaseDetailCard<DetailData> {
    /**
     * 30 seconds, or 30000 ms, passed to the base constructor as the card's timeout.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30L);
    /**
     * Passed to IncidentUtils.loadStyle as the cache when the card image is loaded.
     */
    private final RenderCache timeFormatter;
    /**
     * Used only to format location text in buildItems.
     */
    private final DurationFormatter spanFormatter;
    private final CardUpdater cardRegistry;
    /**
     * The offset last passed to buildItems. It starts at 0 and is changed only by onUpdate, and
     * applyDetails reuses it so a rebind keeps the current trimming.
     */
    private int selectedIndex;

    public DetailCard(
            ConfigProvider eventBus,
            SpeechPlayer speechPlayer,
            Context context,
            Clock2 clock,
            PropertyHelper propertyHelper,
            EventLogger eventLogger,
            ScheduledExecutor scheduledExecutor,
            Executor executor,
            BaseCardPresenter.AnnouncementCallback announcementCallback,
            RenderCache renderCache,
            DurationFormatter durationFormatter,
            boolean enabled,
            CardUpdater cardUpdater,
            NavigationContext navigationContext,
            DetailData detailData,
            LocationSettingsChecker locationSettingsChecker) {
        // context.getResources() is evaluated from the context argument before super runs, so
        // context must be non-null.
        super(detailData, context, eventBus, navigationContext, speechPlayer, context.getResources(), clock,
                propertyHelper, eventLogger, scheduledExecutor, executor, announcementCallback, enabled,
                TIMEOUT_MILLIS, false, locationSettingsChecker);
        timeFormatter = renderCache;
        spanFormatter = durationFormatter;
        selectedIndex = 0;
        cardRegistry = cardUpdater;
    }

    /**
     * The result is the attribution logo at scale 1.0, a non-breaking space, and the attribution
     * label, followed by a literal "%s" that stays in the returned text.
     */
    private final CharSequence buildTitle() {
        TextJoiner textJoiner = new TextJoiner(this.context);
        Drawable icon = this.context.getDrawable(IconIds.attributionLogo);
        Spannable drawableSpan = textJoiner.appendDrawable(icon, 1.0f);
        TextJoiner.SpanStyle attribStyle = textJoiner.span(StringIds.attributionLabel);
        return textJoiner.append((Object) drawableSpan).append((CharSequence) "\u00a0").append(attribStyle).append("%s");
    }

    /**
     * The address is forced to https before loading. The returned provider is set as the image at
     * once, and the callback replaces it when the load reports back.
     */
    private final DrawableProvider fetchAddress(String address) {
        return IncidentUtils.loadStyle(
                IncidentUtils.ensureHttps(address),
                this.timeFormatter,
                drawable -> {
                    setImage(IncidentUtils.getStyleOrDefault(drawable));
                    // The image changes outside a normal bind, so the card asks CardUpdater to
                    // redraw it.
                    CardUpdater.update(DetailCard.this);
                });
    }

    private final void applyDetails(DetailData details) {
        // A cleared incident only gets the cleared-up title. The image and items are left as they
        // were.
        if (details.cleared) {
            super.title = this.context.getText(StringIds.incidentClearedUp);
            return;
        }

        ChangeSource source = details.changeSource;
        String label = source.getLabel();
        // The image is set only when the change source has a label; otherwise any earlier image
        // stays.
        if (label != null) {
            setImage(fetchAddress(label));
        }
        super.title = source.getTitle();
        // Uses the stored selectedIndex, so the lines match the latest onUpdate offset.
        CharSequence[] items = buildItems(selectedIndex);
        setItems(items);
    }

    /**
     * Registers after the base resume and, in onPause, unregisters before the base pause. Events
     * are therefore handled only while the base considers the card active.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        EventSubscriber.register(eventBus, this);
    }

    @Override
    public synchronized void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    /**
     * Handles an update to the current traffic session, invoking a UI refresh if applicable.
     */
    public void onUpdate(TrafficSession session) {
        // Updates with no session or no time info are ignored and leave the lines unchanged.
        if (session == null) {
            return;
        }

        TimeInfo time = session.timeInfo;
        if (time == null) {
            return;
        }

        // refresh the UI only when the derived index changes
        int index = IncidentUtils.toIndex(time.getValue());
        // Example: if selectedIndex is 0 and toIndex yields 0, nothing happens. If it yields 2,
        // the index becomes 2, buildItems(2) rebuilds the lines and the card redraws.
        if (selectedIndex != index) {
            selectedIndex = index;
            CharSequence[] items = buildItems(index);
            setItems(items);
            CardUpdater.update(this);
        }
    }

    /**
     * Reads changeSource even for cleared details after applyDetails returns, so changeSource must
     * be non-null in every case.
     */
    private final void bindData(DetailData details) {
        applyDetails(details);
        ChangeSource source = details.changeSource;

        // The custom style needs both the subtitle and the accessibility text. If either is empty,
        // the fixed DETAIL_CARD style is used.
        if (StringChecks.isEmpty(source.getSubtitle()) || StringChecks.isEmpty(source.getAccessibilityText())) {
            routeStyle = RouteStyle.of(FeatureKeys.DETAIL_CARD);
        } else {
            RouteStyle.Builder builder = RouteStyle.newBuilder();
            builder.subtitle = source.getSubtitle();
            routeStyle = builder.setAccessibilityText(source.getAccessibilityText()).build();
        }

        // The action's style is always DETAIL_CARD_ACTION, whichever route style was chosen above.
        PanelAction.Builder builder = createBuilder(true);
        builder.routeStyle = RouteStyle.of(FeatureKeys.DETAIL_CARD_ACTION);
        PanelAction action = builder.build();
        applyPanel(action);
    }

    /**
     * Reads the card's current data field, not the details passed to bindData. Returns zero, one
     * or two lines: the link and location entry, then the attribution title.
     */
    private final CharSequence[] buildItems(int offset) {
        List<CharSequence> matches = new ArrayList<>();
        String attribution = data.changeSource.getLinkUrl();
        AddressInfo locationInfo = data.changeSource.getLocationInfo();
        if (locationInfo != null) {
            // Trimming by offset can drop the location info entirely, in which case only the link
            // URL, if any, is used.
            locationInfo = IncidentUtils.trimDistance(locationInfo, offset);
            if (locationInfo != null) {
                String loc = IncidentUtils.getAttributionText(context, spanFormatter, locationInfo);
                // With both a link and location text, the two values and the bullet separator go
                // to a_2.b, and its result replaces the link. With no link, the location text is
                // used alone.
                if (attribution != null) {
                    attribution = androidx.browser.browseractions.a_2.b(attribution, "  \u2022  ", loc);
                } else {
                    attribution = loc;
                }
            }
        }

        if (attribution != null) {
            matches.add(attribution);
        }
        // The attribution title is added only when IncidentUtils.showsAttribution accepts the
        // change source's extent.
        if (IncidentUtils.showsAttribution(data.changeSource.getExtent())) {
            CharSequence attributionTitle = buildTitle();
            matches.add(attributionTitle);
        }
        // Example: no link, location trimmed away, and no attribution gives an empty array.
        return matches.toArray(new CharSequence[0]);
    }

    /**
     * Rebinds everything from the current data and selectedIndex.
     */
    @Override
    public final void refresh() {
        bindData(data);
    }
}
