/*
 * Declares cancellation reason ids; the JvmName annotation fixes the class name Java code sees.
 */
@file:JvmName("OrderCancelRequestKt")

package com.fendavel.shop.data.orderdata.network.request

const val REASON_ID_ORDER_CANCELLED = 1

const val REASON_ID_CHANGE_PAYMENT_METHOD = 2
