/*
 * Adapts a three-argument callback: each call packs the position and both flags, in order, into a
 * FavoriteClickEvent and hands it to onChange.
 */
package app.cart.ui

import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import kotlin.jvm.functions.Function3

class FilterChangeHandler(
        private val onChange: (SearchEvent) -> Unit,
    ) : Function3<Int, Boolean, Boolean, Unit> {

        override fun invoke(position: Int, item: Boolean, selected: Boolean) {
            onChange.invoke(
                SearchEvent.FavoriteClickEvent(position, item, selected)
            )
        }
    }
