/*
 * Shows a plain primary button with the see-more label and a chevron icon in a white, padded box;
 * tapping it runs the given action through an ActionAdapter.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import com.fendavel.shop.R

@Composable
fun SeeMoreItem(
    action: () -> kotlin.Unit
) {
    Box(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        val text = stringResource(R.string.text_see_more)
        // Keyed on action, so the same adapter instance is reused across recompositions until a
        // different action is passed.
        val onClick = remember(action) { ActionAdapter(action) }
        AppButton(
            onClick = onClick,
            type = ButtonType.Plain.Primary,
            icon = BalanceSingletons.chevronIcon,
            text = text
        )
    }
}
