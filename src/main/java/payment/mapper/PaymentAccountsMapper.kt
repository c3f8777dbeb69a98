/*
 * Converts the payment accounts response into its data model in one pass. A null account list
 * becomes an empty one. Entries without a name or an image are dropped before mapping, and each
 * kept entry's nullable fields then get defaults, with isLinked false when absent.
 */
package payment.mapper

import com.fendavel.shop.data.payment.model.PaymentAccountBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentAccountDataModel
import com.fendavel.shop.data.payment.model.PaymentAccountsDataModel
import com.fendavel.shop.data.payment.network.model.response.PaymentAccountsResponse
import util.orZero

/**
 * Keeps the accounts that have a name or an image; missing strings become "", a missing balance
 * and missing amounts become zero.
 */
fun PaymentAccountsResponse.toPaymentAccountsDataModel() = PaymentAccountsDataModel(
    paymentAccount = paymentAccountResponse.orEmpty()
        .filter { !it.name.isNullOrEmpty() || !it.imageUrl.isNullOrEmpty() }
        .map { network ->
            PaymentAccountDataModel(
                name = network.name.orEmpty(),
                code = network.code.orEmpty(),
                imageUrl = network.imageUrl.orEmpty(),
                isLinked = network.isLinked ?: false,
                balance = network.balance?.let {
                    // For example, an entry with a null name and an empty image URL is dropped,
                    // while one with a name of "" and an image URL is kept. When a balance is
                    // present, each amount goes through orZero and each formatted text through
                    // orEmpty. When it is absent, the balance model's own defaults apply.
                    PaymentAccountBalanceDataModel(
                        cash = it.cash.orZero(),
                        cashFmt = it.cashFmt.orEmpty(),
                        point = it.point.orZero(),
                        pointFmt = it.pointFmt.orEmpty(),
                        payLater = it.payLater.orZero(),
                        payLaterFmt = it.payLaterFmt.orEmpty()
                    )
                } ?: PaymentAccountBalanceDataModel()
            )
        }
)
