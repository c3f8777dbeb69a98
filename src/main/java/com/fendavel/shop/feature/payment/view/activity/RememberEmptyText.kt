/*
 * A lambda that creates a remembered mutable string state, starting empty.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.util.SdkUtils

internal val rememberEmptyText = { SdkUtils.rememberMutableState("") }
