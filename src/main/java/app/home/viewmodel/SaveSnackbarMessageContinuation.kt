/*
 * Saves a snackbar message and its type together as one HomeSnackbarDataModel in preferences,
 * under the key "snackbar_data".
 */
package app.home.viewmodel

import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType

fun saveSnackbarMessageContinuation(viewModel: PwpListViewModel, snackbarMessage: String, snackbarType: SnackbarType) {
        viewModel.preference.putObject(HomeSnackbarDataModel(snackbarMessage, snackbarType),
            "snackbar_data")
    }
