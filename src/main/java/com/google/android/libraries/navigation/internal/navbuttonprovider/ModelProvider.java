/*
 * Contract for an object that supplies the current nav button model.
 */
package com.google.android.libraries.navigation.internal.navbuttonprovider;

import com.google.android.libraries.navigation.internal.navbuttonmodel.NavButtonModel;

public interface ModelProvider {
    NavButtonModel getModel();
}
