/*
 * Names the two ways a stop action is triggered: button or swipe.
 */
package com.veltavik.ui.home.editroute

enum class StopActionTrigger {
  Button, Swipe
}
