/*
 * Declares one method that builds an analytics CommonPropertyModel on each call.
 */
package com.fendavel.shop.data.orderdata.model

import analytics.CommonPropertyModel

interface OrderAnalysisModelFactory {

    fun createModel(): CommonPropertyModel

}
