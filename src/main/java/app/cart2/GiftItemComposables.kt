/*
 * Holds one b1.a_2 per gift-item lambda object, each made by b1.b_2.c from a fixed Int key, the
 * object and false. Kotlin builds all of them, and runs init, once on the first access to
 * GiftItemComposables.
 */
package app.cart2

object GiftItemComposables {

    /**
     * Underscores only split digits and never change the value: -8_13_0_4_9_0_3_4 is -813049034,
     * and every key in this object is a different literal.
     */
    val giftCloseIconComposable: b1.a_2 =
        b1.b_2.c(
            -8_13_0_4_9_0_3_4,
            GiftCloseIcon,
            false
        )

    val sendGiftTitleComposable: b1.a_2 =
        b1.b_2.c(
            -1_9_9_1_1_9_2_9_8_2,
            SendGiftTitleItem,
            false
        )

    val sendGiftDetailComposable: b1.a_2 =
        b1.b_2.c(
            5_2_7_0_3_3_6_9_7,
            SendGiftDetailItem,
            false
        )

    val receiverAddressComposable: b1.a_2 =
        b1.b_2.c(
            2_0_9_9_7_3_5_0_1_1,
            ReceiverAddressSupportingItem,
            false
        )

    val cartGiftTitleComposable: b1.a_2 =
        b1.b_2.c(
            5_7_1_7_9_3_5_4_1,
            CartGiftTitleItem,
            false
        )

    val giftSpacerComposable: b1.a_2 =
        b1.b_2.c(
            -5_1_1_8_8_0_3_6,
            GiftSpacerItem,
            false
        )

    val giftSectionComposable: b1.a_2 =
        b1.b_2.c(
            1_7_3_6_5_2_1_0_0_0,
            GiftSectionItem,
            false
        )

    val addIconComposable: b1.a_2 =
        b1.b_2.c(
            -1_6_2_0_1_5_8_6_3_5,
            AddIconItem,
            false
        )

    /**
     * The two preview objects also go through b1.b_2.c, but the results are discarded rather than
     * stored in a field.
     */
    init {
        b1.b_2.c(
            -7_8_9_1_4_3_0_2_6,
            EmptyStatePreview,
            false
        )
        b1.b_2.c(
            -9_9_7_1_1_6_2_8_4,
            ProductCardPreview,
            false
        )
    }

}
