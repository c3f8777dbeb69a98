/*
 * Builds the fee model in one pass. The payment and package blocks become nested models, and a
 * missing block still produces its nested model with false flags. Both totals are copied to the
 * top level.
 */
package app.cart.mapper2

import com.fendavel.shop.data.cart.model.PackageFeeModel
import com.fendavel.shop.data.cart.model.PaymentFeeModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.network.response.PlatformFeeResponse

/**
 * Missing fees and amounts become zero, missing texts become blank.
 */
class PlatformFeeMapper {

    fun map(response: PlatformFeeResponse): PlatformFeeDataModel {
        val paymentFee = response.paymentFee
        val packageFee = response.packageFee
        // Example: a response with packageFee null and totalFee 2000 gives a package part with fee
        // 0, blank fmtFee and isEnable false, while totalFee stays 2000.
        return PlatformFeeDataModel(
            paymentFee = PaymentFeeModel(
                channelName = paymentFee?.channelName.orEmpty(),
                channelType = paymentFee?.channelType.orEmpty(),
                channelCode = paymentFee?.channelCode.orEmpty(),
                isFeeEquivalentWithOthers = paymentFee?.isFeeEquivalentWithOthers ?: false,
                fee = paymentFee?.fee ?: 0,
                fmtFee = paymentFee?.fmtFee.orEmpty(),
                isEnable = paymentFee?.isEnable ?: false
            ),
            packageFee = PackageFeeModel(
                fmtFee = packageFee?.fmtFee.orEmpty(),
                fee = packageFee?.fee ?: 0,
                isEnable = packageFee?.isEnable ?: false
            ),
            totalFee = response.totalFee ?: 0,
            fmtTotalFee = response.fmtTotalFee.orEmpty()
        )
    }
}
