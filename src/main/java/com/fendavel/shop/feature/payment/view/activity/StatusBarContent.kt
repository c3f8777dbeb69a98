/*
 * Returns a composable lambda that passes its b7_2 argument to y6.b, with StatusBarMessage for the
 * given navigator and errorMessage state as content.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.material.b7_2
import app.material.m6_2
import app.material.y6
import snackbar.SnackbarMessage

fun statusBarContent(
    navigator: m6_2,
    errorMessage: MutableState<SnackbarMessage>
): @Composable (b7_2) -> Unit {
    return {
        y6.b(it) {
            StatusBarMessage(navigator, errorMessage)
        }
    }
}
