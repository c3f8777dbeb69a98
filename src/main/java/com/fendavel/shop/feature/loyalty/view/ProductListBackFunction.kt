/*
 * Back callback that finishes the given product list activity when invoked.
 */
package com.fendavel.shop.feature.loyalty.view

class ProductListBackFunction(private val receiver: ProductListActivity) : () -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}
