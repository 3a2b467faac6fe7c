/*
 * Start and stop callbacks, usable only on API level 19 (KitKat) and above.
 */
package ui.animation2

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.KITKAT)
internal interface ApiLevel19Callback {
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun onStart();

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun onStop();
}
