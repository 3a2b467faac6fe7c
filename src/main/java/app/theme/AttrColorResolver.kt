/*
 * Resolves a colour by passing its attribute id to the context's resolveAttributeData extension.
 */
package app.theme

import android.content.Context
import androidx.annotation.AttrRes
import com.veltavik.kit.ui.extensions.resolveAttributeData

class AttrColorResolver(@AttrRes val attrId: Int) : ColorResolver {
    override fun resolve(context: Context): Int = context.resolveAttributeData(attrId)
}
