/*
 * Shows a bottom sheet of labelled options, each a Pair of display text and an Int value.
 * OptionSheet places OptionSheetContent inside a ModalBottomSheetLayout driven by the caller's
 * sheetState, so showing and hiding the sheet are controlled from outside. Tapping a row goes
 * through OptionSelectAction, which passes the pair's Int to onSelectOption and then dismisses,
 * while the cancel button only dismisses.
 */
package app.refund2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.ActionButtonContent
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList

// UI composable
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OptionSheet(
    onSelectOption: (Int) -> Unit,
    onDismiss: () -> Unit,
    sheetState: ModalBottomSheetState,
    optionList: ImmutableList<Pair<String, Int>>,
    modifier: Modifier = Modifier
) {
    // The layout's own content is empty, so only the sheet is drawn; zero elevation and a
    // transparent background leave the padded, rounded card to give the sheet its visible shape.
    ModalBottomSheetLayout(
        sheetContent = {
            OptionSheetContent(
                onSelectOption = onSelectOption,
                onDismissRequest = onDismiss,
                optionList = optionList
            )
        },
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = {}
    )
}

@Composable
fun OptionSheetContent(
    onSelectOption: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    optionList: ImmutableList<Pair<String, Int>>,
    modifier: Modifier = Modifier
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Clipping to a 10 dp rounded shape gives the option list its card corners, and the cancel
        // button sits below it, outside the card.
        Surface(modifier = Modifier.clip(RoundedCornerShape(10.dp))) {
            LazyColumn {
                // Example: the pair ("Damaged", 3) shows "Damaged", and a tap calls
                // onSelectOption(3) before onDismissRequest.
                items(optionList) { option ->
                    Text(
                        text = option.first,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = OptionSelectAction(option.second, onDismissRequest, onSelectOption)
                            )
                            .padding(16.dp)
                    )
                }
            }
        }
        // Cancel closes the sheet without reporting any option.
        ActionButtonContent(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.text_btn_cancel),
            onClick = { onDismissRequest() }
        )
    }
}
