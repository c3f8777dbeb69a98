/*
 * Shows a modal bottom sheet where the user types a product suggestion and then submits it or
 * closes the sheet. FeedbackBottomSheetDialog owns the sheet state and the typed text. It composes
 * SuggestProductSheet, which only draws the form and passes edits, submit and close back up
 * through its lambdas. The caller's show flag drives visibility. Each visible stretch ends with
 * one report: onSubmit, onDismiss from the close icon, or onDismiss when the sheet is hidden some
 * other way, such as a swipe.
 */
package app.feedback.bottomsheet

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.ButtonType
import app.session.IconButton
import com.fendavel.shop.R

/**
 * Because show is tested with == true, both null and false keep the sheet out of composition. The
 * text is held here, not in the sheet, so it survives between openings until a submit or the close
 * icon clears it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "CoroutineCreationDuringComposition")
fun FeedbackBottomSheetDialog(show: Boolean? = null, onSubmit: (String) -> Unit = IgnoreStringSink.Instance, onDismiss: () -> Unit = EmptyDismissSink.Instance) {
    // With skipHalfExpanded the sheet moves only between Hidden and fully expanded.
    val scaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val state = remember { mutableStateOf("") }
    // The submit and close handlers set this to true, so the disposal below does not report the
    // same stretch a second time.
    val closeReported = remember { mutableStateOf(false) }

    // Notify the caller once the visible sheet leaves the composition
    if (scaffoldState.currentValue != ModalBottomSheetValue.Hidden)
        // Keyed on Unit, so this registers once per visible stretch. When currentValue returns to
        // Hidden, or this dialog leaves composition, onDispose calls onDismiss unless a submit or
        // close already ended this stretch.
        DisposableEffect(Unit) {
            closeReported.value = false
            onDispose() { if (!closeReported.value) onDismiss.invoke() }
        }



    if (show == true) {
        // This is keyed on isVisible, so it reruns whenever visibility flips. If the sheet is
        // swiped hidden while show is still true, it is shown again, and the caller learns of the
        // swipe only through the onDismiss from the disposal above.
        LaunchedEffect(scaffoldState.isVisible) { scaffoldState.show() }
        // Submit and close both mark the stretch as reported before calling out, and then clear
        // the text. Submit passes the text as it was before clearing, even when it is empty.
        ModalBottomSheetLayout(
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetContent = {
                SuggestProductSheet(
                    value = state.value,
                    onValueChange = { state.value = it },
                    onSubmit = { closeReported.value = true
                                 onSubmit.invoke(state.value);
                                 state.value = ""},
                    onDismiss = { closeReported.value = true
                                  onDismiss.invoke();
                                  state.value = ""}
                )
            },
            modifier = Modifier.padding(0.dp),
            sheetState = scaffoldState,
            sheetElevation = 0.dp,
            content = {}
        )
    } else {
        // Once hide() brings currentValue back to Hidden, the effect above is disposed. It then
        // fires onDismiss unless a submit or close was already reported.
        LaunchedEffect(scaffoldState.isVisible) { scaffoldState.hide() }
    }
}

/**
 * The form holds no state of its own: it draws from value and forwards edits, submit and close to
 * the caller.
 */
@Composable
fun SuggestProductSheet(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = IgnoreStringCallback.Instance,
    onSubmit: () -> Unit = EmptyAction.Instance,
    onDismiss: () -> Unit = EmptyDismissAction.Instance,
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.toDouble()

    // Height is bounded to 25–75% of the screen height in dp; for example, a height of 800 gives
    // 200 to 600 dp. The 32dp bottom padding comes before heightIn in the chain, so it is added
    // outside that range.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp)
            .heightIn(
                min = (screenHeight * 0.25).dp,
                max = (screenHeight * 0.75).dp
            )
    ) {

        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                Text(
                    stringResource(R.string.text_suggest_product_title),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colorResource(R.color.grey_8),
                    fontSize = 18.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                )
                // The close icon only calls onDismiss; hiding the sheet is left to whoever
                // supplied that callback.
                Image(
                    painter = painterResource(R.drawable.ic_ticker_close_dark),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onDismiss.invoke() }
                )
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.wrapContentHeight()) {
                    // The clip on this 62dp banner also trims the 4dp stripe drawn inside it, so
                    // the stripe's left edge follows the rounded corners.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .fillMaxWidth()
                            .height(62.dp)
                            .background(colorResource(id = R.color.color_galaxy_blue_6))
                    ) {
                        Box(
                            modifier = Modifier
                                .width(4.dp)
                                .height(62.dp)
                                .background(colorResource(R.color.color_galaxy_blue_2))
                                .align(Alignment.CenterStart)
                        )

                        Text(
                            stringResource(R.string.text_suggest_product_wording),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                            color = colorResource(R.color.Unify_NN950),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // This is a controlled field that shows only value, so with the default no-op
            // onValueChange, typed characters never appear.
            TextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                label = {},
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = theme.AppColors.primary,
                    unfocusedIndicatorColor = colorResource(R.color.color_mercury_grey),
                    focusedLabelColor = theme.AppColors.primary
                )
            )
            Text(
                stringResource(R.string.text_fill_suggestion_intructions),
                color = colorResource(R.color.Unify_NN600),
                fontSize = 12.sp
            )

            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
                // onSubmit carries no text; the dialog reads the typed text from its own state. No
                // check for empty text happens here.
                IconButton(
                    type = ButtonType.Primary,
                    text = stringResource(R.string.text_submit_suggestion),
                    onClick = { onSubmit.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
