/*
 * Connects a classic Android view to the ProofPicker composable. A host calls setProof to push the
 * signature, the photo list and the add-photo flag, and calls setCallbacks to wire up user
 * actions. Each value is held in Compose snapshot state, so assigning it through either setter
 * makes ThemedContent recompose with the new values. The two setters are independent and can be
 * called in any order. Until setCallbacks runs, every action is a no-op lambda.
 */
package com.veltavik.ui.delivery

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.veltavik.components.compose.ThemedComposeView

class ProofPickerView(
    context: Context,
    attrs: AttributeSet?
): ThemedComposeView(context, attrs) {

    private var photos by mutableStateOf<List<Uri>>(emptyList())
    private var signature by mutableStateOf<Uri?>(null)
    private var showAddPhoto by mutableStateOf(false)
    /**
     * The callbacks are kept in state as well, so replacing them after the first composition
     * passes the new lambdas to ProofPicker on the next recomposition.
     */
    private var onDeletePhoto by mutableStateOf<(Uri) -> Unit>({})
    private var onDeleteSignature by mutableStateOf<() -> Unit>({})
    private var onClickPhoto by mutableStateOf<(Uri) -> Unit>({})
    private var onClickSignature by mutableStateOf<() -> Unit>({})
    private var onAddPhoto by mutableStateOf<() -> Unit>({})
    private var onAddSignature by mutableStateOf<() -> Unit>({})

    @Composable
    override fun ThemedContent() {
        ProofPicker(
            signature = signature,
            photos = photos,
            showAddPhoto = showAddPhoto,
            onAddSignature = onAddSignature,
            onAddPhoto = onAddPhoto,
            onClickSignature = onClickSignature,
            onClickPhoto = onClickPhoto,
            onDeleteSignature = onDeleteSignature,
            onDeletePhoto = onDeletePhoto
        )
    }

    fun setCallbacks(
        onAddSignature: () -> Unit,
        onAddPhoto: () -> Unit,
        onClickSignature: () -> Unit,
        onClickPhoto: (Uri) -> Unit,
        onDeleteSignature: () -> Unit,
        onDeletePhoto: (Uri) -> Unit
    ) {
        this.onAddSignature = onAddSignature
        this.onAddPhoto = onAddPhoto
        this.onClickSignature = onClickSignature
        this.onClickPhoto = onClickPhoto
        this.onDeleteSignature = onDeleteSignature
        this.onDeletePhoto = onDeletePhoto
    }

    /**
     * Only reassignment is observed, so changing a mutable list in place after passing it here
     * would not trigger recomposition.
     */
    fun setProof(signature: Uri?, photos: List<Uri>, showAddPhoto: Boolean) {
        this.signature = signature
        this.photos = photos
        this.showAddPhoto = showAddPhoto
    }
}
