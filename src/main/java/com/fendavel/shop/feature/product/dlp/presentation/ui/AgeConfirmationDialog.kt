/*
 * Shows the age confirmation dialog when the current dialog action qualifies, first hiding any
 * open bottom sheet and then routing the under-21 and over-21 buttons to the caller's callbacks.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dlp.ui.callbacks.IsSpecialStateLambda
import com.fendavel.shop.R
import app.home.state.DialogAction
import controller.BottomSheetControllerLocal
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog

@Composable
fun showAgeConfirmation(
    dialogAction: DialogAction,
    onUnder21: () -> Unit,
    onOver21: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Keyed on dialogAction, so a new action rebuilds the derived state; derivedStateOf then
    // triggers recomposition only when the computed flag changes.
    val isShowConfirmAge by remember(dialogAction) {
        derivedStateOf(IsSpecialStateLambda(dialogAction))
    }
    val localController = BottomSheetControllerLocal.current

    if (isShowConfirmAge) {
        // The controller local may be null when no bottom sheet host is provided, and then hiding
        // is skipped; this call repeats on every composition while the flag stays true.
        localController?.hide()
        val title = stringResource(id = R.string.title_age_confirmation_title)
        val body = stringResource(id = R.string.title_age_confirmation_body)
        val title21 = stringResource(id = R.string.action_button_age_greater_21)
        val titleSub21 = stringResource(id = R.string.action_button_age_lower_21)
        // Under-21 goes on the left button and over-21 on the right, stacked in a column.
        showConfirmDialog(
            title = title,
            description = body,
            titleSub = titleSub21,
            title2 = title21,
            onClickLeft = onUnder21,
            onClickRight = onOver21,
            itemLayout = ItemLayout.COLUMN
        )
    }
}
