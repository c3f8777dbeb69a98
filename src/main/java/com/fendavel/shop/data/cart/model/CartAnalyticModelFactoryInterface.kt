/*
 * Declares the single factory call that yields cart analytics properties.
 */
package com.fendavel.shop.data.cart.model

import analytics.CommonPropertyModel

interface CartAnalyticModelFactoryInterface {

    fun createAnalyticModel(): CommonPropertyModel
}
