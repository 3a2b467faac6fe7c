/*
 * Exposes a DurationFormatter as an application component through one getter, named getConfig.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;

public interface ConfigProvider extends ApplicationComponent {
    DurationFormatter getConfig();
}
