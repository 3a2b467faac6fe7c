/*
 * Shows the address picker inside a dialog. The dialog fragment inflates a layout that holds a
 * container view. On first creation it places AddressPickerFragment in that container and hands it
 * the same arguments bundle it received.
 */
package com.veltavik.ui.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding3.FragmentAddressPickerDialogBinding
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.FragmentBindingDelegate

/** Host for the address picker inside an [AppCompatDialog]. */
internal class AddressPickerDialogFragment : AppCompatDialogFragment() {
  private val layout: FragmentAddressPickerDialogBinding by FragmentBindingDelegate(
    FragmentAddressPickerDialogBinding::inflate,
  )

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    AppCompatDialog(requireContext(), 0)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = layout.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only on first creation: after recreation the child fragment manager restores the child
    // itself, so replacing it again would throw away that restored state.
    if (savedInstanceState == null) {
      childFragmentManager.beginTransaction()
        .replace(layout.container.id, AddressPickerFragment::class.java, arguments)
        .commit()
    }
  }
}
