/*
 * Turns a voucher's category or product rule names into a two-part text: a label, a space, then
 * the names joined by commas. Both functions follow the same steps and differ only in which
 * RulesUiModel they read. Each runs those steps inside apply on b_2.a_2() and returns h() of it.
 * Unlike countActiveRules, neither function checks isExclude, so exclusion lists are built the
 * same way.
 */
package app.ui.model

import i2.b_2
import i2.u_2
import n2.b0_2
import theme.AppColors
import theme.AppFonts
import theme.ChipDimens

/**
 * Builds the category rules text: the label in one weight, followed by the
 * comma-separated category names in another. Empty when there are no categories.
 */
fun buildCategoryText(voucher: VoucherUiModel, label: String): b_2 {
    return b_2.a_2().apply {
        if (voucher.categoryRules.names.isNotEmpty()) {
            // The label and names styles share colour, size, font and letter spacing, and differ
            // only in fontWeight: b0_2.b1 here and b0_2.e1 below.
            val labelStyleIndex = g(
                u_2(
                    color = AppColors.labelColor,
                    fontSize = ChipDimens.fontSize,
                    fontWeight = b0_2.b1,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = ChipDimens.letterSpacing
                )
            )
            try {
                c(label)
                c(" ")
            } finally {
                // The index from g is passed to e in a finally block, so e runs even if a c call
                // throws. Each g call has exactly one matching e call.
                e(labelStyleIndex)
            }
            val namesStyleIndex = g(
                u_2(
                    color = AppColors.labelColor,
                    fontSize = ChipDimens.fontSize,
                    fontWeight = b0_2.e1,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = ChipDimens.letterSpacing
                )
            )
            try {
                // For names ["Shoes", "Bags"] this yields "Shoes, Bags", while a single name gets
                // no comma.
                c(voucher.categoryRules.names.joinToString(", "))
            } finally {
                e(namesStyleIndex)
            }
        }
    }.h()
}


/**
 * Builds the product rules text: the label in one weight, followed by the
 * comma-separated product names in another. Empty when there are no products.
 */
fun buildProductText(voucher: VoucherUiModel, label: String): b_2 {
    return b_2.a_2().apply {
        // With no product names, nothing is passed to g, c or e before h() is called.
        if (voucher.productRules.names.isNotEmpty()) {
            val labelStyleIndex = g(
                u_2(
                    color = AppColors.labelColor,
                    fontSize = ChipDimens.fontSize,
                    fontWeight = b0_2.b1,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = ChipDimens.letterSpacing
                )
            )
            try {
                c(label)
                c(" ")
            } finally {
                e(labelStyleIndex)
            }
            val namesStyleIndex = g(
                u_2(
                    color = AppColors.labelColor,
                    fontSize = ChipDimens.fontSize,
                    fontWeight = b0_2.e1,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = ChipDimens.letterSpacing
                )
            )
            try {
                c(voucher.productRules.names.joinToString(", "))
            } finally {
                e(namesStyleIndex)
            }
        }
    }.h()
}
