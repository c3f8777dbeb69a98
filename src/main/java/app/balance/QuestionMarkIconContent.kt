/*
 * Draws the 24 dp question-mark icon, tinted white while the balance is visible and with the theme
 * icon tint otherwise.
 */
package app.balance

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import com.fendavel.shop.R

@Composable
fun QuestionMarkIconContent(isBalanceVisible: State<Boolean>) {
    // Reading isBalanceVisible.value here subscribes this composable, so toggling the state
    // recomposes the icon with its new tint.
    Icon(
        painter = painterResource(R.drawable.ic_question_mark_outline_white),
        contentDescription = "",
        tint = if (isBalanceVisible.value) Color.White else AppColors.iconTint,
        modifier = Modifier.size(24.dp, 24.dp)
    )
}
