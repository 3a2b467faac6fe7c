/*
 * Immutable holder of fourteen text pieces of a navigation summary, each guaranteed non-null. The
 * constructor checks and stores the pieces one by one, and the getters return the stored
 * references. toString() builds its text from all fourteen values, each paired with a fixed label
 * naming its field.
 */
package com.google.android.libraries.navigation.internal.summary;

import androidx.appcompat.graphics.drawable.a_2;
import androidx.appcompat.widget.b_2;

import android.support.v4.media.session.c_2;

/**
 * Not final, because CachedNavigationSummary extends it to cache toString(). The getters are
 * final, so a subclass cannot change what they return.
 */
class NavigationSummaryValue extends NavigationSummary {
    /**
     * All fields are final and never null after the constructor. The getters therefore need no
     * null checks, and toString() never meets an absent piece.
     */
    private final CharSequence abbreviatedText;
    private final CharSequence bigContentText;
    private final CharSequence currentStepText;
    private final CharSequence destinationName;
    private final CharSequence distanceText;
    private final CharSequence distanceToNextStepText;
    private final CharSequence durationAndDistanceText;
    private final CharSequence durationAndDistanceTextWithDestination;
    private final CharSequence durationText;
    private final CharSequence etaFullText;
    private final CharSequence etaMediumText;
    private final CharSequence etaShortText;
    private final CharSequence normalContentText;
    private final CharSequence roadNameText;

    /**
     * Each argument is checked just before it is stored, in parameter order, so the first null
     * argument decides the message. For example, if etaShortText is the earliest null, the message
     * is "Null etaShortText". The object is never returned in that case, so partly filled fields
     * cannot be observed.
     */
    public NavigationSummaryValue(CharSequence destinationName, CharSequence normalContentText, CharSequence bigContentText, CharSequence distanceText, CharSequence durationText, CharSequence durationAndDistanceText, CharSequence durationAndDistanceTextWithDestination, CharSequence etaShortText, CharSequence etaMediumText, CharSequence etaFullText, CharSequence currentStepText, CharSequence distanceToNextStepText, CharSequence abbreviatedText, CharSequence roadNameText) {
        if (destinationName == null) {
            throw new NullPointerException("Null destinationName");
        }
        this.destinationName = destinationName;
        if (normalContentText == null) {
            throw new NullPointerException("Null normalContentText");
        }
        this.normalContentText = normalContentText;
        if (bigContentText == null) {
            throw new NullPointerException("Null bigContentText");
        }
        this.bigContentText = bigContentText;
        if (distanceText == null) {
            throw new NullPointerException("Null distanceText");
        }
        this.distanceText = distanceText;
        if (durationText == null) {
            throw new NullPointerException("Null durationText");
        }
        this.durationText = durationText;
        if (durationAndDistanceText == null) {
            throw new NullPointerException("Null durationAndDistanceText");
        }
        this.durationAndDistanceText = durationAndDistanceText;
        if (durationAndDistanceTextWithDestination == null) {
            throw new NullPointerException("Null durationAndDistanceTextWithDestination");
        }
        this.durationAndDistanceTextWithDestination = durationAndDistanceTextWithDestination;
        if (etaShortText == null) {
            throw new NullPointerException("Null etaShortText");
        }
        this.etaShortText = etaShortText;
        if (etaMediumText == null) {
            throw new NullPointerException("Null etaMediumText");
        }
        this.etaMediumText = etaMediumText;
        if (etaFullText == null) {
            throw new NullPointerException("Null etaFullText");
        }
        this.etaFullText = etaFullText;
        if (currentStepText == null) {
            throw new NullPointerException("Null currentStepText");
        }
        this.currentStepText = currentStepText;
        if (distanceToNextStepText == null) {
            throw new NullPointerException("Null distanceToNextStepText");
        }
        this.distanceToNextStepText = distanceToNextStepText;
        if (abbreviatedText == null) {
            throw new NullPointerException("Null abbreviatedText");
        }
        this.abbreviatedText = abbreviatedText;
        if (roadNameText == null) {
            throw new NullPointerException("Null roadNameText");
        }
        this.roadNameText = roadNameText;
    }

    /**
     * Not cached at this level: each call converts all fourteen values again.
     * CachedNavigationSummary overrides this method so the text is computed only once.
     */
    public String toString() {
        // String.valueOf calls each CharSequence's own toString(), so any styling spans on rich
        // text are dropped from the result.
        String destination = String.valueOf(this.destinationName);
        String normal = String.valueOf(this.normalContentText);
        String big = String.valueOf(this.bigContentText);
        String distance = String.valueOf(this.distanceText);
        String duration = String.valueOf(this.durationText);
        String durationAndDistance = String.valueOf(this.durationAndDistanceText);
        String durationAndDistanceWithDestination = String.valueOf(this.durationAndDistanceTextWithDestination);
        String etaShort = String.valueOf(this.etaShortText);
        String etaMedium = String.valueOf(this.etaMediumText);
        String etaFull = String.valueOf(this.etaFullText);
        String currentStep = String.valueOf(this.currentStepText);
        String distanceToNextStep = String.valueOf(this.distanceToNextStepText);
        String abbreviated = String.valueOf(this.abbreviatedText);
        String roadName = String.valueOf(this.roadNameText);
        // Labels and values alternate in field order, so each value follows the label for its own
        // field. Moving one label or value shifts every later pair.
        StringBuilder builder = a_2.e("NavigationSummary{destinationName=", destination, ", normalContentText=", normal, ", bigContentText=");
        b_2.j(builder, big, ", distanceText=", distance, ", durationText=");
        b_2.j(builder, duration, ", durationAndDistanceText=", durationAndDistance, ", durationAndDistanceTextWithDestination=");
        b_2.j(builder, durationAndDistanceWithDestination, ", etaShortText=", etaShort, ", etaMediumText=");
        b_2.j(builder, etaMedium, ", etaFullText=", etaFull, ", currentStepText=");
        b_2.j(builder, currentStep, ", distanceToNextStepText=", distanceToNextStep, ", abbreviatedText=");
        return c_2.d(builder, abbreviated, ", roadNameText=", roadName, "}");
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getAbbreviatedText() {
        return this.abbreviatedText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getCurrentStepText() {
        return this.currentStepText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getDestinationName() {
        return this.destinationName;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getDistanceText() {
        return this.distanceText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getDistanceToNextStepText() {
        return this.distanceToNextStepText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getDurationAndDistanceText() {
        return this.durationAndDistanceText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getDurationText() {
        return this.durationText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getEtaFullText() {
        return this.etaFullText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getEtaMediumText() {
        return this.etaMediumText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getEtaShortText() {
        return this.etaShortText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getNormalContentText() {
        return this.normalContentText;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummary
    public final CharSequence getRoadNameText() {
        return this.roadNameText;
    }
}
