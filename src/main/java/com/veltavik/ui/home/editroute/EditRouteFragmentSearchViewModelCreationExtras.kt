/*
 * Supplies the creation extras for the search view model. Each call builds a fresh
 * MutableCreationExtras seeded from the fragment's defaultViewModelCreationExtras, so two calls
 * never share one instance.
 */
package com.veltavik.ui.home.editroute

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class EditRouteFragmentSearchViewModelCreationExtras(private val fragment: Fragment) : () -> CreationExtras {
  /**
   * Same as EditRouteFragmentViewModelCreationExtras: a mutable copy of the fragment's default extras.
   */
  override fun invoke(): CreationExtras = MutableCreationExtras(fragment.defaultViewModelCreationExtras)
}
