package app.cart.presentation

import app.ui.SnackBarType

/**
 * All three fields are required, and ShowSnackBarJob builds one per call.
 */
data class SnackBarData(val message: String, val type: SnackBarType, val actionLabel: String)
