package com.veltavik.ui.home.editroute.internalnavigation

import app.location.LocationSource
import navigation.terms.TermsRepository

/**
 * The location source in-app navigation reads, beside the navigator's terms; the graph hands it to
 * [InternalNavigationManager] and, as the app's location source, to UpdateLastKnownLocation.
 */
class SimulatableLocationProvider(
  val locationSource: LocationSource,
  val termsRepository: TermsRepository,
) : LocationSource by locationSource
