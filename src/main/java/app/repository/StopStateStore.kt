/*
 * Records ProofAttachments against a stop, or resets that stop's state.
 */
package app.repository

import com.veltavik.core.entity.StopId
import proof.ProofAttachments

interface StopStateStore {
    fun setStopState(stopId: StopId, attachments: ProofAttachments)
    fun resetStop(stopId: StopId)
}
