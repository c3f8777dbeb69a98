/*
 * String constants for the link state that LinkedPaymentData uses; its default is UNLINKED.
 */
package com.fendavel.shop.data.payment.model

object LinkedType {
    const val LINKED = "linked"
    const val UNLINKED = "unlinked"

    const val OPTIONAL_LINKED = "optional_linked"

}
