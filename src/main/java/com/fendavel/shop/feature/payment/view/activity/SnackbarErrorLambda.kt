/*
 * Renders each snackbar as an ErrorSnackbar of type Error with an OK label. The text comes from
 * the data's a(), and the dismiss callback is a SnackbarDismissAction for the host state.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import app.material.b7_2
import app.material.s6_2
import snackbar.ErrorSnackbar
import snackbar.SnackbarType

class SnackbarErrorLambda(private val snackbarHostState: b7_2) : Function3<s6_2, Composer, Int, Unit> {

    override fun invoke(snackbarData: s6_2, composer: Composer, i: Int) {
        val message = snackbarData.a()
        // Dismiss action is cached per snackbar host state, as remember(snackbarHostState) does
        composer.startReplaceableGroup(1157296644)
        val changed = composer.changed(snackbarHostState)
        var dismissAction = composer.rememberedValue()
        // The first pass, or a new host state, builds a fresh dismiss action; otherwise the
        // remembered instance is reused.
        if (changed || dismissAction === Composer.Empty) {
            dismissAction = SnackbarDismissAction(snackbarHostState)
            composer.updateRememberedValue(dismissAction)
        }
        composer.endReplaceableGroup()
        ErrorSnackbar(null, SnackbarType.Error, null, message, "OK", dismissAction as () -> Unit, composer, 24624, 5)
    }
}
