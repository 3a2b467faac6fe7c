/*
 * Holds an optional callback and a DialogCallbacks view, both null by default.
 */
package interop

import dialogs.DialogCallbacks

class ComposeViewHolder(var callback: (() -> Unit)? = null) {
  var view: DialogCallbacks? = null
}
