package com.veltavik.ui.home

import android.app.Dialog
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the dialog a screen shows, so it can be dismissed later; starts with [initial].
 */
class DialogDelegate(initial: Dialog?) : ReadWriteProperty<Any?, Dialog?> {
  private var dialog: Dialog? = initial

  override fun getValue(thisRef: Any?, property: KProperty<*>): Dialog? = dialog

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Dialog?) {
    dialog = value
  }
}
