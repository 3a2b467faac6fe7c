package com.veltavik.ui.home.editroute

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class DefaultCreationExtras2(private val fragment: Fragment) : () -> CreationExtras {
  /**
   * Same as DefaultCreationExtras1: a mutable copy of the fragment's default extras.
   */
  override fun invoke(): CreationExtras = MutableCreationExtras(fragment.defaultViewModelCreationExtras)
}
