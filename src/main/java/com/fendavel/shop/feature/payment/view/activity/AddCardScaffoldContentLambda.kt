/*
 * Draws the body of the add-card screen. CardFieldInputContent gets the form state read through
 * AddCardAndContinuePaymentActivity.ComposeContent.unwrapState and three input handlers, each
 * built from the activity, one card field state and the shared paymentState, so edits flow back
 * into those MutableState objects. While showProgress is true it also emits ClearAction with a
 * dismiss action that is kept across recompositions.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import alerts.CardFieldError
import app.activitysheet.ClearAction
import paymentui.CardFieldInputContent

class AddCardScaffoldContentLambda(private val showProgress: MutableState<Boolean>, private val paymentState: MutableState<CardFieldError>, private val activity: AddCardAndContinuePaymentActivity, private val cardNumber: MutableState<String>, private val cardExpiry: MutableState<String>, private val cardCvv: MutableState<String>, private val cardHolder: MutableState<String>) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, i: Int) {
        CardFieldInputContent(
            AddCardAndContinuePaymentActivity.ComposeContent.unwrapState(paymentState),
            cardNumberInputHandler(activity, cardNumber, cardExpiry, paymentState),
            cardExpiryInputHandler(activity, cardCvv, paymentState),
            cvvInputListener(activity, cardHolder, paymentState),
            composer,
            0,
            0
        )
        // Reading showProgress.value here subscribes this composition to it, so flipping the flag
        // adds or removes the ClearAction block on the next recomposition.
        if (showProgress.value) {
            // Dismiss action is cached per showProgress state, as remember(showProgress) does
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(showProgress)
            var dismissAction = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first pass and any change
            // of showProgress build a fresh ResetDialogAction; otherwise the stored instance is
            // reused.
            if (changed || dismissAction === Composer.Empty) {
                dismissAction = ResetDialogAction(showProgress)
                composer.updateRememberedValue(dismissAction)
            }
            composer.endReplaceableGroup()
            // The cast is needed because rememberedValue returns an untyped value.
            ClearAction(dismissAction as () -> Unit, composer, 0, 0)
        }
    }
}
