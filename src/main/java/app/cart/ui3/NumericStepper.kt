/*
 * Renders a minus, count and plus row that keeps a local count and reports it to onCommit after a
 * debounce. Each tap changes the count within minCount, maxCount and limit, or calls onMinReached
 * or onMaxReached, and then raises isUpdating. The debounce effect restarts whenever count
 * changes, so rapid taps send only the last value.
 */
package app.cart.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography
import com.fendavel.shop.R

@Composable
fun NumericStepper(
    id: Int,
    initialCount: Int,
    modifier: Modifier = Modifier,
    limit: Int = Int.MAX_VALUE,
    onMinReached: (Int) -> Unit = {},
    onMaxReached: (Int) -> Unit = {},
    minCount: Int = Int.MIN_VALUE,
    maxCount: Int = Int.MAX_VALUE,
    resetRequested: Boolean = false,
    onCommit: (Int) -> Unit = {}
) {
    // Keyed on initialCount and maxCount, so a change to either drops local edits and restarts
    // from initialCount.
    var count by remember(initialCount, maxCount) { mutableStateOf(initialCount) }
    var isUpdating by remember { mutableStateOf(false) }

    // If maxCount drops below the current count, ratchet count down
    LaunchedEffect(initialCount, maxCount) {
        // Example: count 5 with maxCount dropping to 3 gives 3; this clamp does not raise
        // isUpdating, so nothing is committed.
        if (maxCount < count) {
            count = maxCount
        }
    }

    // Reset to the initial count when requested
    LaunchedEffect(resetRequested) {
        // Runs only when resetRequested changes, so a second reset needs it to go false and back
        // to true.
        if (resetRequested) {
            count = initialCount
            isUpdating = true
        }
    }

    // Debounced Update Logic
    LaunchedEffect(count, isUpdating) {
        if (isUpdating) {
            // A count of 0 commits at once; any other value waits 500ms, and a new count cancels
            // the wait.
            if (count != 0) kotlinx.coroutines.delay(500L)
            onCommit(count)
            isUpdating = false
        }
    }

    // A count of 0 is shown as "1", while onCommit still receives 0.
    var countString = if (count == 0) "1" else count.toString()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(R.color.white),
                shape = RoundedCornerShape(8.dp)
            )
            .border(width = 1.dp, colorResource(R.color.grey_1), RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_minus),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 6.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
                .clickable {
                    // At minCount or below the count stays and isUpdating is still raised, so the
                    // unchanged count can be committed.
                    if (count > minCount) count -= 1 else onMinReached(count)
                    isUpdating = true
                }
                .testTag("btnMinusItemCart")
        )
        Text(
            text = countString,
            modifier = Modifier.weight(1f).padding(vertical = 4.dp),
            color = AppColors.counterText,
            textAlign = TextAlign.Center,
            style = AppTypography.counterText
        )
        Image(
            painter = painterResource(id = if (count < maxCount && count < limit) R.drawable.ic_plus else R.drawable.ic_plus_disabled),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 0.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                .clickable {
                    // onMaxReached gets maxCount even when limit blocked the step: limit 3,
                    // maxCount 10 and count 3 report 10.
                    if (count < maxCount && count < limit) count += 1 else onMaxReached(maxCount)
                    isUpdating = true
                }
                .testTag("btnPlusItemCart")
        )
    }
}
