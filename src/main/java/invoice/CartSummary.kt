package invoice

import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel

/**
 * Item counts of the instant and super carts, the two carts themselves and the voucher gimmick
 * that goes with them.
 */
data class CartSummary(
    val totalCartItem: Int,
    val instantTotalItem: Int,
    val superTotalItem: Int,
    val instantCart: CartV1ItemDataModel,
    val superCart: CartV1ItemDataModel,
    val voucherGimmick: VoucherGimmickContent,
)
