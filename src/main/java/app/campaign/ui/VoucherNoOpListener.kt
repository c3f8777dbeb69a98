/*
 * A shared do-nothing callback, used as VoucherPager's default onPageSelected.
 */
package app.campaign.ui

import com.fendavel.shop.data.product.model.VoucherDataModel

internal val VoucherNoOpListener: (VoucherDataModel) -> Unit = {}
