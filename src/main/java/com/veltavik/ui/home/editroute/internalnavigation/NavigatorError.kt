/*
 * Pairs each failure with its SDK code. Only the permission error uses a named SDK constant, and
 * the others are literal integers.
 */
package com.veltavik.ui.home.editroute.internalnavigation

import com.google.android.libraries.navigation.NavigationApi

/**
 * Why the navigator could not be had; [code] is the error code the navigation SDK reports to
 * `NavigatorListener.onError`.
 */
enum class NavigatorError(val code: Int) {
  LocationPermissionDenied(NavigationApi.ErrorCode.LOCATION_PERMISSION_MISSING),
  NotAccepted(2),
  UserAbort(3),
  NetworkError(4),
}
