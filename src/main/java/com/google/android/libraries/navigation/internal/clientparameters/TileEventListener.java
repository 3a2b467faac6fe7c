/*
 * Callback receiving a navigation context and whether the update is forced.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.features.NavigationContext;

interface TileEventListener {

    void onUpdate(NavigationContext context, boolean forced);

}
