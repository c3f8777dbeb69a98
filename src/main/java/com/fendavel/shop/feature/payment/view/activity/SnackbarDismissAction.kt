/*
 * Calls dismiss on whatever the host state's a() returns, and does nothing when it returns null.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.material.b7_2

class SnackbarDismissAction(private val snackbarHostState: b7_2) : Function0<Unit> {
    override fun invoke() {
        val currentSnackbar = snackbarHostState.a()
        currentSnackbar?.dismiss()
    }
}
