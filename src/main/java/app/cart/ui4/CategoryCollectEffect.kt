package app.cart.ui4

import app.productcategory.async.CategoriesLoadState.CategoriesLoadSuccess

// Reports the id of the category on the pager's current page whenever the page changes.
internal suspend fun CategoryCollectEffect(
    index: xu.h, filteredCats: CategoriesLoadSuccess,
    onSync: (Int) -> Unit
) {
    // Each page change triggers onSync. If the page index has no matching category, a null id is
    // passed to t1.c_2.d0.
    ab.a_2.C(c20.h.N { index.k() }) { p1 ->
        onSync(t1.c_2.d0(z70.y_2.W1(p1, filteredCats.categories)?.categoryId))
    }
}
