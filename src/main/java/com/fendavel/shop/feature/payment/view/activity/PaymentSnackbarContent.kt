/*
 * Snackbar content that shows every snackbar as an error-style AlertSnackbar with the snackbar's
 * message and an OK action. OK dismisses whichever snackbar the host is currently showing, which
 * may not be the one rendered here.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui.AlertSnackbar
import app.ui.SnackbarType

internal class PaymentSnackbarContent(
    private val snackbarHostState: SnackbarHostState
) : Function3<SnackbarData, Composer, Int, Unit> {
  override fun invoke(
      data: SnackbarData,
      composer: Composer,
      changed: Int
  ) {
    val type = SnackbarType.Error
    val message = data.message
    // The dismiss lambda is remembered and rebuilt only when snackbarHostState changes, so
    // recompositions reuse the same callback instance.
    composer.startReplaceableGroup(1157296644)
    val invalid = composer.changed(snackbarHostState)
    var dismissAction: Any? = composer.rememberedValue()
    if (invalid || dismissAction === Composer.Empty) {
      // When the host shows nothing, currentSnackbarData is null and OK does nothing.
      val dismiss: () -> Unit = { snackbarHostState.currentSnackbarData?.dismiss() }
      dismissAction = dismiss
      composer.updateRememberedValue(dismissAction)
    }
    composer.endReplaceableGroup()
    AlertSnackbar(
        null,
        type,
        null,
        message,
        "OK",
        dismissAction as Function0<Unit>,
        composer,
        24624,
        5)
  }
}
