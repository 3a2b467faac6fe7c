/*
 * Binds a NavButtonModel to the view made by NavButtonTemplate.ButtonBinder, keeping that binder
 * and view. Each bind casts the model and runs checkConfiguration, so a model of another type
 * fails with ClassCastException.
 */
package com.google.android.libraries.navigation.internal.navbutton;

import android.view.View;

import com.google.android.libraries.navigation.internal.config.ConfigurationChecks;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navbuttonmodel.NavButtonModel;
import com.google.android.libraries.navigation.internal.viewspecs.Binding;

final class ButtonBinding extends Binding {
    private final NavButtonTemplate.ButtonBinder binder;
    private final View view;

    private final void checkConfiguration() {
        // Returns early when the binder recorded no IconView or when ConfigurationChecks still
        // applies to the view's current resource configuration.
        if (this.binder.navView == null || ConfigurationChecks.applies(this.view.getContext().getResources().getConfiguration())) {
            return;
        }
        // Body not present in this build.
        throw new NoSuchMethodError();
    }

    @Override
    public final void bind(ViewModel2 viewModel2, boolean z) {
        NavButtonModel model = (NavButtonModel) viewModel2;
        checkConfiguration();
    }

    public ButtonBinding(NavButtonTemplate.ButtonBinder buttonBinder, View view) {
        this.binder = buttonBinder;
        this.view = view;
    }
}
