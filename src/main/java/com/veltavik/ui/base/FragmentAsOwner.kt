/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.veltavik.ui.base

import androidx.fragment.app.Fragment

private class FragmentAsOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
