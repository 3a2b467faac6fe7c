/*
 * Callbacks mirroring Android activity lifecycle and configuration events, for components that
 * follow the host's state and saved bundles.
 */
package com.google.android.libraries.navigation.internal.ui;

import android.content.res.Configuration;
import android.os.Bundle;

public interface LifecycleListener {
    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();
}
