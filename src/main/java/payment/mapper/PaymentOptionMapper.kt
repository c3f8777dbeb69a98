/*
 * Flattens the e-wallet, virtual account and credit card channel lists of a PaymentOptionResponse
 * into one list of PaymentChannelDataModel, converting each entry with the injected
 * PaymentChannelMapper.
 */
package payment.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionResponse

class PaymentOptionMapper constructor(
    private val mapper: PaymentChannelMapper
) : Mapper<PaymentOptionResponse?, List<PaymentChannelDataModel>> {
    override fun map(i: PaymentOptionResponse?): ArrayList<PaymentChannelDataModel> {
        return mapOptions(i)
    }

    /**
     * Groups are appended in the order e-wallet, virtual account, credit card; null groups are
     * skipped and null items dropped, so e-wallet [x, null], no virtual accounts and credit card
     * [y] give [x', y']. A null response gives an empty list.
     */
    private fun mapOptions(
        response: PaymentOptionResponse?
    ): ArrayList<PaymentChannelDataModel> {
        val dataList = arrayListOf<PaymentChannelDataModel>()

        response?.paymentChannelEWallet?.let {
            val list = it.filterNotNull().map { item -> mapper.toDataModel(item) }
            dataList.addAll(list)
        }
        response?.paymentChannelVirtualAccount?.let {
            val list = it.filterNotNull().map { item -> mapper.toDataModel(item) }
            dataList.addAll(list)
        }
        response?.paymentChannelCreditCard?.let {
            val list = it.filterNotNull().map { item -> mapper.toDataModel(item) }
            dataList.addAll(list)
        }
        return dataList
    }
}
