/*
 * Implements UserIdentity on the given f_2: disconnecting makes two calls to n, each only when a
 * returns true for its label. A user change makes one such call, passing true and the driverId to
 * m_2 where disconnect passes false and null.
 */
package app.analytics2

import identity.UserIdentity
import s0.f_2
import s0.m_2
import s0.o_2

internal class AmplitudeUserIdentity(private val amplitude: f_2) : UserIdentity {
    override fun onConnect() {
    }

    override fun onDisconnect() {
        // clears the user id
        if (amplitude.a("setUserId()")) {
            amplitude.n(m_2(amplitude, amplitude, false, null))
        }

        if (amplitude.a("regenerateDeviceId()")) {
            amplitude.n(o_2(amplitude, amplitude))
        }
    }

    override suspend fun onUserChange(driverId: String?, fleetId: String?, uiVersion: String?, email: String?) {
        if (amplitude.a("setUserId()")) {
            amplitude.n(m_2(amplitude, amplitude, true, driverId))
        }
    }
}
