package activities

import com.veltavik.ui.base.CircuitHostActivity

/** MainActivity's base: the host activity that sets up the fragment factory and the nav graph. */
typealias BaseActivity = CircuitHostActivity
