package loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.model.TierItemUiModel
import chip.ChipByType
import chip.ChipType
import theme.AppColors

/** One tier chip of the tier tab row; selected while its key is [selectedTierTab], a tap sends the key. */
@Composable
fun TierTab(
    tier: TierItemUiModel,
    selectedTierTab: String,
    onSelect: (String) -> Unit,
) {
    ChipByType(
        type = ChipType.Default,
        isSelected = tier.key == selectedTierTab,
        text = tier.name,
        onClick = { onSelect(tier.key) },
    )
}

/** A loading placeholder the size of one tier card (110 by 208 dp). */
@Composable
fun ItemRowContent() {
    Box(
        Modifier
            .width(110.dp)
            .height(208.dp)
            .background(AppColors.loadingPlaceholder, RoundedCornerShape(8.dp))
    )
}
