/*
 * Supplies the creation extras for the fragment's view model. It builds a new set on every call,
 * so no two view model requests share one mutable instance.
 */
package com.veltavik.ui.home.editroute

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class EditRouteFragmentViewModelCreationExtras(private val fragment: Fragment) : () -> CreationExtras {
  /**
   * Copies the fragment's default extras into a mutable set, so adding entries leaves the
   * fragment's own extras unchanged.
   */
  override fun invoke(): CreationExtras = MutableCreationExtras(fragment.defaultViewModelCreationExtras)
}
