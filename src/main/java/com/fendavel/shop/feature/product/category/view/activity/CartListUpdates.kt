package com.fendavel.shop.feature.product.category.view.activity

import androidx.lifecycle.MutableLiveData
import app.productcategory.async.CartState
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.model.ProductDataModel

/*
 * The page's own copy of the instant cart, changed as a product's quantity is tapped, before the
 * backend answers (the view model then reloads the cart from the backend). A product's line takes
 * its new quantity; a quantity of 0 drops the line.
 */

internal fun MutableLiveData<CartState>.insert(index: Int, category: CategoryDataModel, product: ProductDataModel) = putLines(listOf(product))

internal fun MutableLiveData<CartState>.add(index: Int, category: CategoryDataModel, product: ProductDataModel) = putLines(listOf(product))

internal fun MutableLiveData<CartState>.set(index: Int, layoutPosition: Int, product: ProductDataModel) = putLines(listOf(product))

internal fun MutableLiveData<CartState>.update(layoutPosition: Int, products: List<ProductDataModel>) = putLines(products)

internal fun MutableLiveData<CartState>.remove(category: CategoryDataModel, products: List<ProductDataModel>) = putLines(products)

internal fun MutableLiveData<CartState>.removeItem(category: CategoryDataModel, products: List<ProductDataModel>) = putLines(products)

private fun MutableLiveData<CartState>.putLines(products: List<ProductDataModel>) {
    val state = value ?: CartState()
    var lines = state.instantCart
    products.forEach { product ->
        val line = CartDataModel(
            productId = product.productId,
            productName = product.productName,
            productPrice = product.productPrice,
            productDiscountPrice = product.productDiscountPrice,
            productImage = product.productUrlImage,
            productQuantity = product.productQuantity
        )
        lines = lines.filter { it.productId != product.productId } + listOfNotNull(line.takeIf { product.productQuantity > 0 })
    }
    value = state.copy(instantCart = lines, instantCartCount = lines.sumOf { it.productQuantity ?: 0 })
}
