/*
 * Turns each item of the latest order into a Branch content object and reports the purchase
 * through one of two tracking calls, chosen by whether the stored customer is new. It then saves
 * the order back with its analytic flag set. The order model may be null: the item list becomes
 * empty, nullable flags fall back to false, stringified fields read "null", and null is what gets
 * saved. Customer info, address, voucher code and the analytics client id are read from the use
 * case's storage and preferences at call time.
 */
package app.cart.delivery

import com.fendavel.shop.core.network.model.LatestOrderDataModel
import extension.toDoubleSafe
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata

/**
 * Sends the Branch purchase event for the latest order and stores that order again flagged as tracked.
 */
class AnalyticsBranchPurchaseCoroutine(
    private val model: LatestOrderDataModel?,
    private val useCase: CartCreateOrderUseCase
) {
    suspend operator fun invoke() {
        val dataListBranch: List<BranchUniversalObject>? = model?.items?.map { product ->
            val dataBranch = BranchUniversalObject().apply {
                setTitle("Purchase")
                setContentDescription("Purchase after tap button Bayar on cart screen")

                setContentMetadata(ContentMetadata().apply {
                    // A missing price or quantity becomes 0.0 rather than leaving the metadata
                    // unset; e.g. a null quantity with a price of 15000 yields quantity 0.0 and
                    // price 15000.0.
                    price = product.price?.toDouble() ?: 0.0
                    quantity = product.quantity?.toDouble() ?: 0.0
                    productName = product.name.orEmpty()
                    // The product id's string form serves as both the SKU and the product_id
                    // custom field.
                    sku = product.id.toString()
                    addCustomMetadata("product_id", product.id.toString())
                    addCustomMetadata("google_analytics_client_id", useCase.appPreference.getGoogleAnalyticsClientId())
                })
            }
            dataBranch
        }

        val userData = useCase.localStorage.getCustomerInfo()
        // A null order or item list is sent as an empty list, so both tracking calls receive a
        // non-null list.
        val branchData = dataListBranch ?: emptyList()
        // Only an explicit true selects the new-customer call; null customer info or a null flag
        // goes to trackPurchase. Both calls receive identical arguments.
        if (userData?.isNewCustomer == true) {
            useCase.branchAnalytics.trackNewCustomerPurchase(
                dataBranch = branchData,
                orderNumber = model?.total.toString(),
                customerId = useCase.localStorage.getCustomerInfo()?.id.toString(),
                address = useCase.localStorage.getCustomerAddress()?.id.toString(),
                isChangeAddress = useCase.localStorage.getCustomerInfo()?.isVerified ?: false,
                isChangeQuantity = useCase.localStorage.getCustomerInfo()?.isNewCustomer ?: false,
                categoryId = model?.items?.firstOrNull()?.id.toString(),
                kodeVoucher = useCase.appPreference.getVoucherCode(),
                valuePurchase = model?.amount.toDoubleSafe(),
                paymentMethod = model?.paymentCode.toString(),
                isReadyToShip = model?.isAnalytic ?: false
            )
        } else {
            useCase.branchAnalytics.trackPurchase(
                dataBranch = branchData,
                orderNumber = model?.total.toString(),
                customerId = useCase.localStorage.getCustomerInfo()?.id.toString(),
                address = useCase.localStorage.getCustomerAddress()?.id.toString(),
                isChangeAddress = useCase.localStorage.getCustomerInfo()?.isVerified ?: false,
                isChangeQuantity = useCase.localStorage.getCustomerInfo()?.isNewCustomer ?: false,
                categoryId = model?.items?.firstOrNull()?.id.toString(),
                kodeVoucher = useCase.appPreference.getVoucherCode(),
                valuePurchase = model?.amount.toDoubleSafe(),
                paymentMethod = model?.paymentCode.toString(),
                isReadyToShip = model?.isAnalytic ?: false
            )
        }
        // isReadyToShip above reads isAnalytic before this copy, so it reports the flag as stored;
        // the copy then marks the order as tracked, and a null model saves null.
        val updatedVAOrder = model?.copy(isAnalytic = true)
        useCase.localStorage.saveLatestOrder(updatedVAOrder)
    }
}
