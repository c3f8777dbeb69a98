package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.payment.presentation.CardConfirmationState
import com.xendit.Models.XenditError
import app.payment.ui2.CardReInputLayout
import theme.ThemeAccess

/**
 * Content of the card re-entry screen. It reads uiState and errorState on each composition, so a
 * change to either redraws the layout.
 */
class CardConfirmationContentLambda(
    private val activity: CardConfirmationActivity,
    private val uiState: MutableState<CardConfirmationState>,
    private val errorState: MutableState<XenditError?>,
) : Function3<ThemeAccess, Composer, Int, Unit> {

    override fun invoke(theme: ThemeAccess, composer: Composer, i: Int) {
        val state = uiState.value
        // A new submit handler is built on each composition. Card errors are written back into
        // errorState.
        CardReInputLayout(
            state, null, errorState.value,
            state.isSuper, GoBackAction(activity), OnBackRef(activity),
            CardConfirmationSubmitHandler(activity, errorState),
            composer, 512, 2,
        )
    }
}
