/*
 * Names the two navigation header sizes.
 */
package com.veltavik.ui.home.editroute.map

/** Size of the in-app navigation header: full, or small while arriving at a stop. */
enum class InternalNavigationHeaderSize {
  Default,
  Small,
}
