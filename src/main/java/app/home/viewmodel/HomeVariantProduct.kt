package app.home.viewmodel

import alerts.ProductsState
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The instant home's variant sheet products. They live beside HomeViewModel rather than in it
 * because the variant models build on the routing classes; the flow is kept with the view model
 * (created on first read, released with it).
 */

private const val VARIANT_PRODUCT_KEY = "app.home.viewmodel.variantProduct"

private class VariantProductSlot : AutoCloseable {
    val flow = MutableStateFlow<ProductsState>(ProductsState.Idle)
    override fun close() = Unit
}

/** The variants of the product whose variant sheet is open. */
val HomeViewModel.variantProduct: MutableStateFlow<ProductsState>
    get() = (getCloseable<VariantProductSlot>(VARIANT_PRODUCT_KEY)
        ?: VariantProductSlot().also { addCloseable(VARIANT_PRODUCT_KEY, it) }).flow
