/*
 * Shows the navigation welcome dialog's illustration centred across the full width, with a gap
 * above it.
 */
package com.veltavik.ui.home.editroute.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R

/** The header picture of the in-app navigation welcome dialog (placeholder art). */
@Composable
fun OnboardingNavigatingIllustration(modifier: Modifier = Modifier) {
    // The 24 dp top padding keeps the picture off the dialog's top edge. The box spans the full
    // width, so the image is centred horizontally.
    Box(modifier = modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.Center) {
        // With a null content description, accessibility services treat the image as decorative.
        Image(painter = painterResource(R.drawable.onboarding_navigating_illustration), contentDescription = null)
    }
}
