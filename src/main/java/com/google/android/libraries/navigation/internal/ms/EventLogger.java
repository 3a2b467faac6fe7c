/*
 * Creates event builders, with or without a view, and exposes an impression group.
 */
package com.google.android.libraries.navigation.internal.ms;

import android.view.View;

/** Creates event builders. */
public interface EventLogger extends ImpressionGroup {

  EventBuilder newEventBuilder(View view);

  EventBuilder newEventBuilder();
}
