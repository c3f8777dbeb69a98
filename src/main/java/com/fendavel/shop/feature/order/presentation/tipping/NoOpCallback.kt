/*
 * Shared do-nothing callback for UI parameters that require a handler.
 */
package com.fendavel.shop.feature.order.presentation.tipping

internal val NoOpCallback: () -> Unit = {}
