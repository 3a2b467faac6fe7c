/*
 * Declares one call that takes a Navigation message, a Transport, a ResponseCallback parameterised
 * on Navigation and Directions, and an ExecutorHook, and returns a StatusCheck. The interface
 * itself does not fix when or on which thread the callback is invoked.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.transport.Transport;

public interface SessionOpener {

    StatusCheck openSession(TransitProtos.Navigation nav,
                        Transport transport,
                        ResponseCallback<TransitProtos.Navigation, TransitProtos.Directions> callback,
                        ExecutorHook executor);
}
