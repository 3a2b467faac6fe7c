/*
 * Lets a dynamic animation drive the held view's volume, redrawing it after each change.
 */
package volume

import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.veltavik.components.inputs.ListeningVolumeView

class VolumeLevelProperty(val view: ListeningVolumeView) : FloatPropertyCompat<ListeningVolumeView>("sdf") {
    override fun getValue(`object`: ListeningVolumeView?): Float {
        return view.volume
    }

    /**
     * The passed object is ignored, so reads and writes always go to the view given at
     * construction.
     */
    override fun setValue(`object`: ListeningVolumeView?, value: Float) {
        view.volume = value
        view.invalidate()
    }
}
