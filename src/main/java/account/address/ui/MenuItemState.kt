/*
 * Immutable description of one menu entry, where only titleRes is required and the icon and id
 * default to 0.
 */
package account.address.ui

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class MenuItemState(
    @DrawableRes val imageRes: Int = 0,
    @IdRes val id: Int = 0,
    @StringRes val titleRes : Int,
    val isHeader: Boolean = false
)
