/*
 * Shows a modal bottom sheet with a short prompt and two buttons, driven by a PrecisionSheetState
 * supplied by the caller. WelroTraBottomSheet keeps its own Material sheet state and shows or
 * hides it to match the incoming state. It sends visibility changes back through onEvent.
 * WelroTraContent draws the sheet body and turns its two button taps into CloseClick and
 * ConfirmClick events. Button taps only send events, so the sheet closes only when the caller
 * moves the state away from Submit.
 */
package welrotra.bottomsheet

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import app.activitysheet.BlueLinkButton
import app.activitysheet.BorderedButton
import theme.Typography2
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.WelroTraSheetEvent

@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelroTraBottomSheet(
    state: PrecisionSheetState,
    onEvent: (WelroTraSheetEvent) -> Unit = {}
) {
    // The sheet state is remembered across recompositions, so it survives the caller's state
    // changes. With skipHalfExpanded set, show() goes straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Reports every change of the sheet's visibility to the caller
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value when collection starts and then each distinct
        // change. The caller therefore gets SheetVisibility(false) right after first composition.
        // It also gets events for hides and shows triggered by the effects below, not only for
        // user swipes.
        snapshotFlow { sheetState.isVisible }.collect { visible ->
            onEvent(
                WelroTraSheetEvent.SheetVisibility(
                    visible
                )
            )
        }
    }
    if (state is PrecisionSheetState.Hidden) {
        // Keying on isVisible restarts this effect whenever visibility flips. If the sheet becomes
        // visible while the state is Hidden, it is hidden again.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.hide()
        }
    } else if (state is PrecisionSheetState.Submit) {
        // Keying on isVisible means that if the user swipes the sheet away while the state is
        // still Submit, isVisible turns false, the effect restarts and show() runs again. The
        // caller has to leave Submit to keep it closed.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.show()
        }
        // The layout is composed only in the Submit branch. When the state changes to anything
        // else, the sheet leaves composition with it.
        ModalBottomSheetLayout(
            sheetContent = {
                WelroTraContent(
                    onEvent = onEvent,
                    model = state.model
                )
            },
            modifier = Modifier.padding(0.dp),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {
        }
    } else LaunchedEffect(sheetState.isVisible) {
        // Any state other than Hidden or Submit is handled the same way as Hidden.
        sheetState.hide()
    }
}

@Composable
fun WelroTraContent(
    modifier: Modifier = Modifier,
    onEvent: (WelroTraSheetEvent) -> Unit = {},
    model: CustomerAddressDataModel = CustomerAddressDataModel()
) {
    // The sheet background is transparent, so only the rounded Surface below is visible as the
    // card.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom
    ) {
        Surface(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp)),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // An Unspecified tint keeps the drawable's own colours. A null contentDescription
                // marks the handle as decorative for accessibility.
                Icon(
                    painter = painterResource(id = R.drawable.sheet_swipe_indicator),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 24.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.location_too_far),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    color = Color(0xF531353B),
                    textAlign = TextAlign.Start,
                    style = Typography2.boldBody1
                )
                Text(
                    text = stringResource(R.string.location_too_far_confirmation),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                    color = Color(0xAD31353B),
                    textAlign = TextAlign.Start,
                    style = Typography2.semiboldLabel
                )
                Row(
                    modifier = Modifier.padding(bottom = 16.dp)
                ) {
                    // Both buttons use weight(1f), so they split the row width evenly. The 4dp end
                    // padding here is the only gap between them.
                    BorderedButton(
                        text = stringResource(R.string.confirmation_negative_button),
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp),
                        onClick =
                        {
                            onEvent.invoke(
                                WelroTraSheetEvent.CloseClick
                            )
                        }
                    )

                    // This only reports ConfirmClick. The sheet stays open until the caller
                    // replaces the Submit state.
                    BlueLinkButton(
                        text = stringResource(R.string.address_precision_positive_button),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onEvent.invoke(
                                WelroTraSheetEvent.ConfirmClick
                            )
                        }
                    )
                }
            }
        }
    }
}
