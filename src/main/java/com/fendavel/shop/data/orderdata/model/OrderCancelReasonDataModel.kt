package com.fendavel.shop.data.orderdata.model

/**
 * Holds the cancel reason items as an ArrayList, so all list operations apply.
 */
class OrderCancelReasonDataModel : ArrayList<OrderCancelReasonItemDataModel>()
