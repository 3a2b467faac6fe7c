/*
 * View-model contract for the mute control: view properties, a small-screen flag and a muted flag,
 * as implemented by TriStateMuteController.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteViewProperties;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public interface MuteControl extends ViewModel2 {
    TriStateMuteViewProperties getMuteView();
    Boolean isSmallScreen();
    Boolean isMuted();
}
