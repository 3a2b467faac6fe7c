/*
 * Tells page changes made by the user from ones triggered by code.
 */
package com.veltavik.ui.home.navigate

enum class PageChangeReason {
    User, Programmatic
}
