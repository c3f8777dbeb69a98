/*
 * Pairs a snackbar message with its type, defaulting to an empty GENERAL one.
 */
package com.fendavel.shop.data.notification.model

data class HomeSnackbarDataModel(
    val message: String = "",
    val snackbarType: SnackbarType = SnackbarType.GENERAL
)
