/*
 * Lets a host expose the LifecycleOwner that work started for it should follow.
 */
package com.veltavik.ui.base

import androidx.lifecycle.LifecycleOwner

/** A host that hands out the lifecycle owner that work tied to it follows. */
interface HasLifecycleOwner {
  fun getLifecycleOwner(): LifecycleOwner
}
