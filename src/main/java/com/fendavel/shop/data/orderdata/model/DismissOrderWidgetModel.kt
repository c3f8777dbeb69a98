/*
 * Carries one nullable message, which is null when none is given.
 */
package com.fendavel.shop.data.orderdata.model

data class DismissOrderWidgetModel(

    val message: String? = null
)
