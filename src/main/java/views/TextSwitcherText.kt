package views

import android.widget.TextSwitcher
import android.widget.TextView

/** The text that the switcher shows now: its current child's. */
val TextSwitcher.currentText: CharSequence
    get() = (currentView as? TextView)?.text ?: ""
