/*
 * Sealed marker type whose shown implementers are CartItemRequest and PwpItemRequest.
 */
package com.fendavel.shop.data.campaign.network.model.request

sealed interface PwpRequest
