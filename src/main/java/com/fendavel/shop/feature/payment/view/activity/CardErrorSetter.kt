/*
 * Turns a Compose state holder into a callback that stores each XenditError it receives, replacing
 * any earlier one.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import com.xendit.Models.XenditError

class CardErrorSetter(
    private val errorState: MutableState<XenditError?>
) : (XenditError) -> Unit {
    override fun invoke(error: XenditError) {
        errorState.value = error
    }
}
