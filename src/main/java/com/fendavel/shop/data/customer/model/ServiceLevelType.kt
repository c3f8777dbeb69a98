/*
 * Lists three service-level kinds in the order INSTANT, REGULER, SUPER.
 */
package com.fendavel.shop.data.customer.model

enum class ServiceLevelType {
    INSTANT,
    REGULER,
    SUPER
}
