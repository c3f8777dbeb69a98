package extension

import android.view.View
import util.ValueUtils

/** Shows the error's message on this view as a message bar. */
fun View?.showError(error: Throwable) = ValueUtils.showError(this, error)
