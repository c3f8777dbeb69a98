/*
 * Creates another remembered mutable string state that starts out empty.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.util.SdkUtils

internal val rememberEmptyTextSecond = { SdkUtils.rememberMutableState("") }
