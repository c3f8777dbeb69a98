/*
 * Three snackbar kinds; GENERAL is the default used by HomeSnackbarDataModel.
 */
package com.fendavel.shop.data.notification.model

enum class SnackbarType {
    SUCCESS, GENERAL, ERROR
}
