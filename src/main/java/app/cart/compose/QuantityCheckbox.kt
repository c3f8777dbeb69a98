/*
 * Draws a category as a tab labelled with its name. The tab is shown selected only when quantity
 * equals maxQuantity, and a click runs QuantityClickAction, which calls onCheckedChange or
 * onLongPress depending on the item's flag and isSelected.
 */
package app.cart.compose

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import designsystem.BaseColors
import app.dlp.ui.CategoryItem
import theme.AppColors

@Composable
internal fun QuantityCheckbox(quantity: Int, maxQuantity: Int, item: CategoryItem, isSelected: Boolean, onLongPress: (Int, Int) -> Unit, onCheckedChange: (Boolean, Int, Int) -> Unit) {
    // For example, quantity 3 with maxQuantity 3 selects the tab; 2 with 3 does not.
    val checkSelected = quantity == maxQuantity
    val selectedColor = AppColors.tabSelected
    val unselectedColor = BaseColors.tabUnselected
    val onClick = remember(item, isSelected, onLongPress, maxQuantity, onCheckedChange) {
        // maxQuantity becomes the action's position argument.
        QuantityClickAction(item, isSelected, onLongPress, maxQuantity, onCheckedChange)
    }
    Tab(
        selected = checkSelected,
        onClick = onClick,
        text = { ItemTitleText(item) },
        selectedContentColor = selectedColor,
        unselectedContentColor = unselectedColor
    )
}
