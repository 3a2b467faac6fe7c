/*
 * Collects the fourteen text pieces of a navigation summary, one setter at a time, and turns them
 * into a CachedNavigationSummary. Every setter rejects null on the spot and returns this same
 * builder for chaining. build() succeeds only once all fourteen are set; otherwise it throws
 * IllegalStateException naming each unset piece. The builder keeps its values after build(), so it
 * can be built again, or changed and rebuilt.
 */
package com.google.android.libraries.navigation.internal.summary;

import androidx.compose.foundation.b_2;

final class NavigationSummaryBuilderImpl extends NavigationSummaryBuilder {
    /**
     * Fields are declared alphabetically, but build() passes them in the constructor's order. Each
     * stays null until its setter runs, and null means unset.
     */
    private CharSequence abbreviatedText;
    private CharSequence bigContentText;
    private CharSequence currentStepText;
    private CharSequence destinationName;
    private CharSequence distanceText;
    private CharSequence distanceToNextStepText;
    private CharSequence durationAndDistanceText;
    private CharSequence durationAndDistanceTextWithDestination;
    private CharSequence durationText;
    private CharSequence etaFullText;
    private CharSequence etaMediumText;
    private CharSequence etaShortText;
    private CharSequence normalContentText;
    private CharSequence roadNameText;

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setAbbreviatedText(CharSequence abbreviatedText) {
        if (abbreviatedText == null) {
            throw new NullPointerException("Null abbreviatedText");
        }
        this.abbreviatedText = abbreviatedText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setBigContentText(CharSequence bigContentText) {
        if (bigContentText == null) {
            throw new NullPointerException("Null bigContentText");
        }
        this.bigContentText = bigContentText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setCurrentStepText(CharSequence currentStepText) {
        if (currentStepText == null) {
            throw new NullPointerException("Null currentStepText");
        }
        this.currentStepText = currentStepText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setDestinationName(CharSequence destinationName) {
        if (destinationName == null) {
            throw new NullPointerException("Null destinationName");
        }
        this.destinationName = destinationName;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setDistanceText(CharSequence distanceText) {
        if (distanceText == null) {
            throw new NullPointerException("Null distanceText");
        }
        this.distanceText = distanceText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setDistanceToNextStepText(CharSequence distanceToNextStepText) {
        if (distanceToNextStepText == null) {
            throw new NullPointerException("Null distanceToNextStepText");
        }
        this.distanceToNextStepText = distanceToNextStepText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setDurationAndDistanceText(CharSequence durationAndDistanceText) {
        if (durationAndDistanceText == null) {
            throw new NullPointerException("Null durationAndDistanceText");
        }
        this.durationAndDistanceText = durationAndDistanceText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setDurationAndDistanceTextWithDestination(CharSequence durationAndDistanceTextWithDestination) {
        if (durationAndDistanceTextWithDestination == null) {
            throw new NullPointerException("Null durationAndDistanceTextWithDestination");
        }
        this.durationAndDistanceTextWithDestination = durationAndDistanceTextWithDestination;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setDurationText(CharSequence durationText) {
        if (durationText == null) {
            throw new NullPointerException("Null durationText");
        }
        this.durationText = durationText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setEtaFullText(CharSequence etaFullText) {
        if (etaFullText == null) {
            throw new NullPointerException("Null etaFullText");
        }
        this.etaFullText = etaFullText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setEtaMediumText(CharSequence etaMediumText) {
        if (etaMediumText == null) {
            throw new NullPointerException("Null etaMediumText");
        }
        this.etaMediumText = etaMediumText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setEtaShortText(CharSequence etaShortText) {
        if (etaShortText == null) {
            throw new NullPointerException("Null etaShortText");
        }
        this.etaShortText = etaShortText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setNormalContentText(CharSequence normalContentText) {
        if (normalContentText == null) {
            throw new NullPointerException("Null normalContentText");
        }
        this.normalContentText = normalContentText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummaryBuilder setRoadNameText(CharSequence roadNameText) {
        if (roadNameText == null) {
            throw new NullPointerException("Null roadNameText");
        }
        this.roadNameText = roadNameText;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryBuilder
    public final NavigationSummary build() {
        CharSequence normalContentText;
        CharSequence bigContentText;
        CharSequence distanceText;
        CharSequence durationText;
        CharSequence durationAndDistanceText;
        CharSequence durationAndDistanceTextWithDestination;
        CharSequence etaShortText;
        CharSequence etaMediumText;
        CharSequence etaFullText;
        CharSequence currentStepText;
        CharSequence distanceToNextStepText;
        CharSequence abbreviatedText;
        CharSequence roadNameText;
        CharSequence destinationName = this.destinationName;
        // The assignments inside the condition copy each field into a local, and short-circuiting
        // stops at the first null one. Each field is therefore read only once on the success path.
        if (destinationName != null && (normalContentText = this.normalContentText) != null && (bigContentText = this.bigContentText) != null && (distanceText = this.distanceText) != null && (durationText = this.durationText) != null && (durationAndDistanceText = this.durationAndDistanceText) != null && (durationAndDistanceTextWithDestination = this.durationAndDistanceTextWithDestination) != null && (etaShortText = this.etaShortText) != null && (etaMediumText = this.etaMediumText) != null && (etaFullText = this.etaFullText) != null && (currentStepText = this.currentStepText) != null && (distanceToNextStepText = this.distanceToNextStepText) != null && (abbreviatedText = this.abbreviatedText) != null && (roadNameText = this.roadNameText) != null) {
            // Arguments must follow NavigationSummaryValue's constructor order. Every one is a
            // CharSequence, so a swapped pair would compile and quietly exchange two texts.
            return new CachedNavigationSummary(destinationName, normalContentText, bigContentText, distanceText, durationText, durationAndDistanceText, durationAndDistanceTextWithDestination, etaShortText, etaMediumText, etaFullText, currentStepText, distanceToNextStepText, abbreviatedText, roadNameText);
        }
        // Reached when any field is null. The checks reread the fields because the locals after
        // the first null were never assigned. Names are added in constructor order, each with a
        // leading space; for example, with only etaFullText and roadNameText unset, the text is "
        // etaFullText roadNameText".
        StringBuilder missing = new StringBuilder();
        if (this.destinationName == null) {
            missing.append(" destinationName");
        }
        if (this.normalContentText == null) {
            missing.append(" normalContentText");
        }
        if (this.bigContentText == null) {
            missing.append(" bigContentText");
        }
        if (this.distanceText == null) {
            missing.append(" distanceText");
        }
        if (this.durationText == null) {
            missing.append(" durationText");
        }
        if (this.durationAndDistanceText == null) {
            missing.append(" durationAndDistanceText");
        }
        if (this.durationAndDistanceTextWithDestination == null) {
            missing.append(" durationAndDistanceTextWithDestination");
        }
        if (this.etaShortText == null) {
            missing.append(" etaShortText");
        }
        if (this.etaMediumText == null) {
            missing.append(" etaMediumText");
        }
        if (this.etaFullText == null) {
            missing.append(" etaFullText");
        }
        if (this.currentStepText == null) {
            missing.append(" currentStepText");
        }
        if (this.distanceToNextStepText == null) {
            missing.append(" distanceToNextStepText");
        }
        if (this.abbreviatedText == null) {
            missing.append(" abbreviatedText");
        }
        if (this.roadNameText == null) {
            missing.append(" roadNameText");
        }
        // Throws IllegalStateException with a message built from the fixed label and the gathered
        // names; no summary is created.
        throw new IllegalStateException(b_2.b("Missing required properties:", String.valueOf(missing)));
    }

    /**
     * Every field starts null, so build() on a fresh builder lists all fourteen names.
     */
    public NavigationSummaryBuilderImpl() {
    }
}
