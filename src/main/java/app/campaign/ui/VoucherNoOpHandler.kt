/*
 * A shared do-nothing handler, used as VoucherDetailItem's default onClick.
 */
package app.campaign.ui

import com.fendavel.shop.data.product.model.VoucherDataModel

internal val VoucherNoOpHandler: (VoucherDataModel) -> Unit = {}
