/*
 * Renders the card re-entry screen from the current CardConfirmationState and the last
 * XenditError. Back navigation goes to the activity's back dispatcher. CVN entry goes to a
 * CardConfirmationSubmitHandler that shares errorState, so an error it records appears here on the
 * next recomposition.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import app.payment.presentation.CardConfirmationState
import com.xendit.Models.XenditError
import app.payment.ui2.CardReInputLayout
import theme.ThemeAccess

class CardConfirmationContentLambda(
    private val activity: CardConfirmationActivity,
    private val uiState: State<CardConfirmationState>,
    private val errorState: MutableState<XenditError?>,
) {
    @Composable
    operator fun invoke(theme: ThemeAccess) {
        val state = uiState.value
        CardReInputLayout(
            state, Modifier, errorState.value,
            state.isSuper, { activity.onBackPressedDispatcher.onBackPressed() },
            onCvnChanged = CardConfirmationSubmitHandler(activity, errorState),
        )
    }
}
