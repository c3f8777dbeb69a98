/*
 * Network parameter holding optional source and usecase strings, null by default.
 */
package com.fendavel.shop.data.datarefund.network.param

import androidx.annotation.Keep

@Keep
data class RefundBottomSheetRequest(
    val source: String? = null,
    val usecase: String? = null
)
