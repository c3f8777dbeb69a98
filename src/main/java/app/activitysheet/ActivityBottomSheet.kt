/*
 * Shows a modal bottom sheet that opens itself on first composition and calls onRemoveView once it
 * has been closed. The sheet starts Hidden, and the effect keyed on its current value shows it the
 * first time it sees Hidden while setting a flag. The next Hidden therefore ends in onRemoveView,
 * whether it comes from the close button, from the dismiss callback handed to content, or from any
 * other hide. The button and the callback both hide the sheet through the same coroutine scope.
 */
package app.activitysheet

import timber.log.Timber
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActivityBottomSheet(
    title: String,
    onRemoveView: () -> Unit,
    showContent: Boolean,
    content: @Composable (() -> Unit) -> Unit
) {
    // Scope for the suspending hide() calls made from click handlers, which cannot suspend on
    // their own.
    val coroutineScope = rememberCoroutineScope()

    // Must start Hidden: if it started in another state, the first close would be taken as the
    // opening Hidden and the sheet would reopen instead of being removed.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // False until the sheet has been opened once; after that, reaching Hidden means the sheet was
    // closed. Remembered so it survives recomposition.
    var shouldAnimateOutOnStable by remember { mutableStateOf(false) }
    ModalBottomSheetLayout(
        sheetContent = {
            if(showContent) {
                // The close-button row appears only when showContent is true; the title and
                // content below are drawn either way.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // Only hides the sheet; the view is removed later, when the effect sees
                        // the settled Hidden state.
                        FloatingActionButton(
                            onClick = { coroutineScope.launch { modalBottomSheetState.hide() } },
                            modifier = Modifier
                                .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                                .size(40.dp, 40.dp),
                            backgroundColor = Color.White,
                        ) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
            }
            Surface(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                elevation = 6.dp,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(title)
                    // content gets a dismiss callback that hides the sheet the same way the close
                    // button does, so content can close itself and still lead to onRemoveView.
                    content { coroutineScope.launch { modalBottomSheetState.hide() } }
                }
            }
        },
        modifier = Modifier.padding(top = 0.dp),
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Unspecified,
    ) {
        // Empty body, so the sheet is all this view draws.
        Box(
            Modifier,
        )
    }

    // The first stable state opens the sheet, the next one removes the view
    LaunchedEffect(modalBottomSheetState.currentValue) {
        // Matches by ordinal, so it relies on the declaration order of ModalBottomSheetValue. Only
        // Hidden (0) counts: a tall sheet opens half-expanded (2), which is still on screen.
        when (modalBottomSheetState.currentValue.ordinal) {
            0 -> {
                // The flag is true only after the first Hidden state has been seen.
                if (shouldAnimateOutOnStable) {
                    onRemoveView()
                } else {
                    // Set before show() so the flag is already true when the sheet later returns
                    // to Hidden.
                    shouldAnimateOutOnStable = true
                    modalBottomSheetState.show()
                }
            }
            else -> Timber.d("Bottom sheet ${modalBottomSheetState.currentValue} state")
        }

    }

}
