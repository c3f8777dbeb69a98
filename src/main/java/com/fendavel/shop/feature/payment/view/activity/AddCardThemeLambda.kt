/*
 * Builds the add-card screen as a composable callable: a Scaffold whose top and bottom bars come
 * from separate content objects, and whose body shows the card form with one change handler per
 * field. All inputs are MutableState objects owned by the caller, so the handlers, the bottom bar
 * and the form read and write the same field and error values, and each write recomposes this
 * screen. While the loading flag is set, a clear action is drawn over the form, and its click goes
 * to a dismiss action that receives the loading state.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import alerts.CardFieldError
import app.activitysheet.ClearAction
import app.payment.ui2.CardFieldLayout
import modifiers.insetsPadding
import theme.ThemeAccess

/**
 * Holds only the caller's states and activity; nothing here creates or resets state, so every
 * child sees the values the caller owns.
 */
class AddCardThemeLambda(
    private val scaffoldState: ScaffoldState,
    private val activity: AddCardActivity,
    private val controller: SnackbarHostState,
    private val cardNumber: MutableState<String>,
    private val cardName: MutableState<String>,
    private val expiryDate: MutableState<String>,
    private val amount: MutableState<CardFieldError>,
    private val isLoading: MutableState<Boolean>,
    private val cvv: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ThemeAccess) {
        // The title and bottom content objects are constructed and invoked anew each time their
        // slot composes, so they always pick up the current states.
        Scaffold(
            modifier = insetsPadding(Modifier.fillMaxSize()),
            scaffoldState = scaffoldState,
            topBar = { AddCardTitleContent(activity)() }
            ,bottomBar = {
                AddCardContent(
                    controller,
                    cardNumber,
                    cardName,
                    expiryDate,
                    amount,
                    isLoading,
                    activity
                )()
            }
            ,content = { _padding: PaddingValues ->

                CardFieldLayout(
                    amount.value,
                    onCardNumberChange = CardNumberChangeHandler(
                        activity,
                        cardNumber,
                        cvv,
                        amount
                    ),
                    onExpiryChange = CardExpiryInputHandler2(
                        activity,
                        cardName,
                        amount
                    ),
                    onCvvChange = CardCvnInputHandler(
                        activity,
                        expiryDate,
                        amount
                    )
                )

                if (isLoading.value) {
                    // Composed only while isLoading is true, so the overlay leaves as soon as the
                    // loading state turns false.
                    ClearAction(
                        onClick = remember(isLoading) {
                            // Keyed on the MutableState object rather than its value, so the same
                            // action instance survives recompositions as long as the caller keeps
                            // passing that state.
                            DismissDialogAction(isLoading)
                        }
                    )
                }

            }
        )
    }
}
