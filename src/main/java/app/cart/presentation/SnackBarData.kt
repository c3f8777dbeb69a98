package app.cart.presentation

import snackbar.SnackbarType

/**
 * Holds one snackbar's text, type and action label.
 */
data class SnackBarData(val message: String, val type: SnackbarType, val actionLabel: String)
