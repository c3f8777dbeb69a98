package app.cart.ui4

import androidx.compose.runtime.State
import app.productcategory.async.ProductCategoryViewModel

// Scrolls to the requested page, then clears the request.
internal suspend fun CategoryFilterResetEffect(
    index: xu.h, search: ProductCategoryViewModel,
    sort: State<Int?>
) {
    // Does nothing while the request is null. A set request scrolls to that page at offset zero.
    sort.value?.let { safeIndex ->
        index.f(t1.c_2.d0(safeIndex), 0f)
        // The request is reset to null only after the scroll call.
        search.selectedProductIdLiveData.setValue(null)
    }
}
