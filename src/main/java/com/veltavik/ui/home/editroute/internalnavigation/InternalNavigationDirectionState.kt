package com.veltavik.ui.home.editroute.internalnavigation

import navigation.terms.NavigationDirectionKind

/** The phase of guidance that `InternalNavigationDirections` reports: the navigation direction kinds. */
internal typealias InternalNavigationDirectionState = NavigationDirectionKind
