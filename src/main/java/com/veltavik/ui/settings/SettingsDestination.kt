/*
 * Destinations are parcelled by name, so renaming one breaks valueOf on read.
 */
package com.veltavik.ui.settings

enum class SettingsDestination {
  NavigationPicker,
  PackageLabels
}
