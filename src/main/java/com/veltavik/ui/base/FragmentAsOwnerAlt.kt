/*
 * Gives back the wrapped fragment itself each time it is invoked.
 */
package com.veltavik.ui.base

import androidx.fragment.app.Fragment

private class FragmentAsOwnerAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
