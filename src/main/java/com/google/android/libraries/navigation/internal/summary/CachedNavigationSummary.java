/*
 * Wraps NavigationSummaryValue so that its string form is built once and then reused. The first
 * toString() call computes the text under the object's lock, and later calls read the stored copy
 * without locking.
 */
package com.google.android.libraries.navigation.internal.summary;

final class CachedNavigationSummary extends NavigationSummaryValue {
    /**
     * Transient, so the cached text is not serialized. Volatile, so a value written inside the
     * lock is seen by readers that skip the lock.
     */
    private transient volatile String cachedToString;

    @Override // com.google.android.libraries.navigation.internal.summary.NavigationSummaryValue
    public final String toString() {
        // Reads the volatile field once into a local. The second read inside the synchronized
        // block stops two threads that both saw null from each building the text.
        String cached = this.cachedToString;
        if (cached == null) {
            synchronized (this) {
                cached = this.cachedToString;
                if (cached == null) {
                    cached = super.toString();
                    if (cached != null) {
                        this.cachedToString = cached;
                    } else {
                        throw new NullPointerException("toString() cannot return null");
                    }
                }
            }
        }
        return cached;
    }

    public CachedNavigationSummary(CharSequence destinationName, CharSequence normalContentText, CharSequence bigContentText, CharSequence distanceText, CharSequence durationText, CharSequence durationAndDistanceText, CharSequence durationAndDistanceTextWithDestination, CharSequence etaShortText, CharSequence etaMediumText, CharSequence etaFullText, CharSequence currentStepText, CharSequence distanceToNextStepText, CharSequence abbreviatedText, CharSequence roadNameText) {
        super(destinationName, normalContentText, bigContentText, distanceText, durationText, durationAndDistanceText, durationAndDistanceTextWithDestination, etaShortText, etaMediumText, etaFullText, currentStepText, distanceToNextStepText, abbreviatedText, roadNameText);
    }
}
