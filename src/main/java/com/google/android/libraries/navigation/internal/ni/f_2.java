/*
 * Callback that receives a byte array together with an Android Account.
 */
package com.google.android.libraries.navigation.internal.ni;

import android.accounts.Account;

public interface f_2
{
    void a(byte[] result, Account account);
}
