/*
 * Reacts to a finished activity result. A snackbar appears only when the result is RESULT_OK and
 * its data carries a non-null "result" string extra; that text is shown, launched in the given
 * scope. Cancelled results or missing extras show nothing.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RefundResultHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("result")?.let { message ->
                scope.launch { snackbarHostState.showSnackbar(message) }
            }
        }
    }
}
