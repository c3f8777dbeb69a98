package app.snackbar

import android.view.View
import util.ValueUtils

/** Shows [message] in a snackbar over this view; nothing when there is no view. */
fun View?.showSuccessSnackbar(message: String) = ValueUtils.showMessage(this, message)

/** Shows [error]'s message in a snackbar over this view; nothing when there is no view. */
fun View?.showFailSnackbar(error: Throwable) = ValueUtils.showError(this, error)
