/*
 * Stores seven providers for summary inputs and refuses any null one at construction. The
 * providers are kept, not called, so no value is fetched here.
 */
package com.google.android.libraries.navigation.internal.summary;

import android.app.Service;
import android.content.Intent;

import androidx.compose.foundation.a_2;

import com.google.android.libraries.navigation.internal.navservice.PreferenceStore;
import com.google.android.libraries.navigation.internal.navservice.ServiceHelper;
import com.google.android.libraries.navigation.internal.providers.Provider;

public final class NavigationSummaryInputs {
    private final Provider<Object> chronometer;
    private final Provider<Intent> intent;
    private final Provider<SummaryListener> listener;
    private final Provider<Object> resources;
    private final Provider<ServiceHelper> serviceHelper;
    private final Provider<PreferenceStore> store;
    private final Provider<Service> svc;

    /**
     * Returns the value unchanged, or throws NullPointerException carrying the 1-based argument
     * index. For example, a null serviceHelper, the sixth parameter, reports index 6.
     */
    private static <T> T requireNonNullArgument(T value, int index) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
    }

    public NavigationSummaryInputs(Provider<Intent> intent, Provider<PreferenceStore> store, Provider<Service> svc, Provider<Object> chronometer, Provider<Object> resources, Provider<ServiceHelper> serviceHelper, Provider<SummaryListener> listener) {
        // Checks run in parameter order, so when several arguments are null, the earliest one is
        // reported and no object is returned.
        this.intent = requireNonNullArgument(intent, 1);
        this.store = requireNonNullArgument(store, 2);
        this.svc = requireNonNullArgument(svc, 3);
        this.chronometer = requireNonNullArgument(chronometer, 4);
        this.resources = requireNonNullArgument(resources, 5);
        this.serviceHelper = requireNonNullArgument(serviceHelper, 6);
        this.listener = requireNonNullArgument(listener, 7);
    }
}
