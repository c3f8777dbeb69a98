/*
 * Builds the composable lambda that a modal bottom sheet renders, capturing the title, the
 * caller's content, a coroutine scope and the sheet state when called. Nothing is drawn until the
 * returned lambda is invoked inside composition. The swipe indicator, the title and the content
 * stack top to bottom in one padded column. Closing is handed to the content as a plain callback,
 * so the content never needs to touch the sheet state.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.activitysheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavel.shop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// Sheet body: swipe indicator, an optional title and the caller's content,
// which gets a callback that closes the sheet.
internal fun sheetHandleContent(
    title: String,
    content: @Composable (onClose: () -> Unit) -> Unit,
    scope: CoroutineScope,
    hostState: ModalBottomSheetState
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
    ) {
        // An unspecified tint draws the indicator drawable in its own colors instead of the
        // default icon tint.
        Icon(
            painter = painterResource(R.drawable.sheet_swipe_indicator),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp),
            tint = Color.Unspecified
        )
        // A title that is empty or only whitespace, such as "  ", adds no text row.
        if (!title.isBlank()) {
            Text(
                text = title,
                color = colorResource(R.color.grey_8),
                fontSize = 18.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
        }
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            content {
                // Because hide suspends while the sheet animates away, the callback starts it in
                // the supplied scope, and each call starts a new coroutine.
                scope.launch {
                    hostState.hide()
                }
            }
        }
    }
}
