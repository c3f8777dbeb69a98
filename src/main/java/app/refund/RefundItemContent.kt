/*
 * Draws one complaint-reason row: the reason text, a check icon when this reason is the chosen
 * one, and a divider beneath. A tap anywhere in the column reports the reason's id and text
 * through onItemClick.
 */
package app.refund

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.refund2.RefundComplaintReasonUiModel
import app.refund2.RefundComplaintUiModel
import com.fendavel.shop.R
import theme.ThemeAccess

@Composable
fun RefundItemContent(
    index: Int,
    items1: List<RefundComplaintReasonUiModel>,
    it1: RefundComplaintUiModel,
    checkedKind: Int,
    onItemClick: (Int, String) -> Unit
) {
    // index must be valid for items1; the last-row test reads it1's list, so both must be the same
    // list for the right divider to hide.
    val item = items1[index]
    // The divider below the last reason is hidden
    val lastIndex: Float = if (index == it1.refundComplaintReasonList.lastIndex) 0f else 1f
    // The clickable wraps the whole column, so text, icon and divider all respond to a tap.
    Column(
        modifier =
        Modifier
            .clickable {
                onItemClick(item.refundComplaintReasonId, item.reason)
            }
    ) {
        Row {
            // With the icon shown, weights 9 to 1 give the text 90% of the row; without it the
            // text takes all the width.
            Text(
                text = item.reason,
                style = ThemeAccess.typography.semiboldBody,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(9f)
                    .padding(vertical = 14.dp)
            )
            // checkedKind holds a reason id; only the matching row shows the check mark.
            if (checkedKind == item.refundComplaintReasonId) {
                Image(
                    painter = painterResource(id = R.drawable.ic_correct),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                )
            }
        }
        // Alpha 0 hides the last divider yet keeps its 1 dp of space, so every row keeps the same
        // height.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(lastIndex),
            color = ThemeAccess.colors.lineColor,
            thickness = 1.dp
        )
    }
}
