/*
 * Subclasses ArrayList so that a list of cancel reasons is one named type.
 */
package com.fendavel.shop.data.orderdata.network.response

import java.util.ArrayList

class OrderCancelReasonResponse : ArrayList<OrderCancelReasonResponseItem>()
