/*
 * Draws a "see more" button at the end of a product grid section, hidden while a value derived
 * from the grid state is true. The derived value and the click action are both remembered, so each
 * is rebuilt only when its keys change. A click forwards the stored index to onSeeMore.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.productcategory.async.ProductGridState
import button.ButtonStyle
import app.session.IconButton
import app.spacing.ChipSpacers
import app.util.SdkUtils
import theme.ThemeAccess

class SeeMoreItem(
    private val state: ProductGridState,
    flags: Int,
    private val onSeeMore: (Int?) -> Unit,
    private val index: Int?,
    extraFlags: Int
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") item: LazyItemScope) {
        // Keyed on state, so the calculation is created again only when a different grid state
        // instance arrives.
        val hasFewCategories = remember(state) { SdkUtils.createDefaultCalculation(HasFewCategoriesLambda(state)) }
        // The "see more" button is only shown while the derived state is false.
        if (!hasFewCategories.value) {
            // The section spacing above and the bottom padding below frame the button, and both
            // are drawn only when the button shows.
            ChipSpacers.space(modifier = Modifier.height(ThemeAccess.dimens.sectionSpacing))
            // Remembered on onSeeMore and index, so a new wrapper is made only when either of them
            // changes.
            val onClick = remember(onSeeMore, index) { SeeMoreCallback(onSeeMore, index) }
            // The label is a fixed string, not a string resource.
            IconButton(
                onClick,
                ButtonStyle.Secondary.Default,
                Modifier,
                trailingContent = SeeMoreContents.trailingContent,
                text = "Lihat Selebihnya"
            )
            ChipSpacers.space(modifier = Modifier.padding(bottom = ThemeAccess.dimens.itemSpacing))
        }
    }
}
