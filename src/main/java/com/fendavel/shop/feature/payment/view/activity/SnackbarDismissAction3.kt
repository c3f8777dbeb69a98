package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import snackbar.SnackbarType

/***
 * Marks the snackbar as an error and dismisses the snackbar currently shown
 */
class SnackbarDismissAction3(private val stateHolder: ScaffoldState, private val errorState: MutableState<SnackbarType>): () -> Unit {
    /**
     * The type becomes Error even when no snackbar is showing; in that case the dismiss call does
     * nothing.
     */
    override operator fun invoke() {
        errorState.value = SnackbarType.Error
        stateHolder.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
