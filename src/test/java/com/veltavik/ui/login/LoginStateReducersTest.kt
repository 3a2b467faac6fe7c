/*
 * Applies login reducers, each turning one LoginState into the next, to states built with the
 * state's own helpers. It checks the error, screen and loading flag they leave behind.
 */
package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState
import com.eltavo.route_optimiser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginStateReducersTest {

    @Test
    fun `a rejected password shows its error and keeps the user on the password screen`() {
        val signUp = LoginState().showEmailFallback("driver@example.com")

        val weak = WeakPasswordReducer(signUp)
        assertEquals(R.string.weak_password_error, weak.errorInput)
        assertEquals(LoginScreen.EmailSignUp("driver@example.com"), weak.screen)

        // Starting from a loading state shows that the reducer sets its error while leaving
        // loading on.
        val taken = AccountAlreadyExistsReducer(signUp.withLoadingStart)
        assertEquals(R.string.account_already_exists, taken.errorInput)
        assertEquals(LoginScreen.EmailSignUp("driver@example.com"), taken.screen)
        assertTrue(taken.loading)
    }

    @Test
    fun `back from a password screen returns to email entry and clears the error`() {
        val failed = WeakPasswordReducer(LoginState().showEmailLogin("driver@example.com"))

        // Going back from the failed password screen returns to email entry and drops the error.
        val back = failed.onBackPressedUpdate
        assertTrue(back.screen is LoginScreen.EmailEntry)
        assertNull(back.errorInput)
    }
}
