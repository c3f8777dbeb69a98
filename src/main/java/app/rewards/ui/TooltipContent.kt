/*
 * Tooltip content is either a text string or a drawable id, which defaults to ic_arrow_grey_down.
 */
package app.rewards.ui

import com.fendavel.shop.R

sealed class TooltipContent {
    data class TextOnly(val text: String) : TooltipContent()
    data class IconOnly(val icon: Int = R.drawable.ic_arrow_grey_down) : TooltipContent()
}
