/*
 * Plain class, so instances compare by identity, not by field values.
 */
package com.fendavel.shop.data.datarefund.model

class RefundBottomSheetDataModel(
	val title: String = "",
	val description: String = "",
	val amount: Int = 0,
	val isExist: Boolean = false
)
