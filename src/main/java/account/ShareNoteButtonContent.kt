/*
 * Builds a centred, clickable text chip in the primary colour that shows the share-note string
 * resource and calls onClick when tapped.
 */
package account

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.fendavel.shop.R
import theme.AppColors
import theme.AppFonts
import theme.ChipDimens
import ui.modifier.horizontalPadding
import ui.modifier.verticalPadding

/**
 * This function is not composable itself; it returns a composable lambda that ignores its String
 * argument, so every caller renders the same resource text whatever value it passes.
 */
fun ShareNoteButtonContent(
    onClick: () -> Unit
): @Composable (String) -> Unit = {
    Text(
        text = stringResource(id = R.string.account_referral_share_note_here),
        modifier = Modifier
            .horizontalPadding(2)
            .verticalPadding(2)
            .clickable { onClick() },
        color = AppColors.primary,
        fontSize = ChipDimens.fontSize,
        fontWeight = n2.b0_2.e1,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center,
    )
}
