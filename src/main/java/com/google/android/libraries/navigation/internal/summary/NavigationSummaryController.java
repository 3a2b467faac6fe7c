/*
 * Holds the service, the optional task object and the summary inputs it is given, plus an
 * InstantMapper it creates itself. cachedConstants starts null, and the icon size is a fixed
 * 48-unit dimension shared by all instances.
 */
package com.google.android.libraries.navigation.internal.summary;

import android.app.Service;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;

public final class NavigationSummaryController {
    private static final Dimension ICON_SIZE = ConstantDimension.of(48.0d);
    private NavigationSummaryConstants cachedConstants = null;
    private final NavigationSummaryInputs inputs;
    private final Service service;
    private final InstantMapper store;
    private final Optional<Object> task;

    public NavigationSummaryController(Service service, Optional<Object> task, NavigationSummaryInputs inputs) {
        this.service = service;
        this.task = task;
        this.inputs = inputs;
        // Created here for each controller rather than passed in.
        this.store = new InstantMapper();
    }
}
