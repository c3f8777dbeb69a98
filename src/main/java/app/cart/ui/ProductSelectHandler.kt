package app.cart.ui

import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import kotlin.jvm.functions.Function5
import app.discount3.ProductUiModel

class ProductSelectHandler(
        private val onSelect: (SearchEvent) -> Unit,
    ) : Function5<Int, ProductUiModel, Boolean, Boolean, String, Unit> {

        override fun invoke(position: Int, model: ProductUiModel, isSearch: Boolean, isHierarchy: Boolean, title: String) {
            // Sends a copy whose rowIdx holds the clicked position, so the caller's model is left
            // unchanged. The other three arguments pass through in order.
            onSelect.invoke(
                SearchEvent.OpenProductDetailEvent(
                    model.copy(rowIdx = position),
                    isSearch,
                    isHierarchy,
                    title,
                )
            )
        }
    }
