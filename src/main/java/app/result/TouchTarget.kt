/*
 * isDirty views target as a CompressedTexture and checks it for null; onTouch passes target and
 * the event to GLTextureView.b and returns its result.
 */
package app.result

import android.view.MotionEvent
import app.render.CompressedTexture
import app.render.HoverCallback
import app.render.Settleable
import com.google.android.libraries.geo.mapcore.renderer.GLTextureView

class TouchTarget(var target: Any?) : Settleable, HoverCallback {

    constructor() : this(LinkedHashSet<Any?>())

    override val isDirty: Boolean
        get() = (target as CompressedTexture?) != null

    override fun onTouch(event: MotionEvent?): Boolean =
        GLTextureView.b(target as GLTextureView?, event)
}
