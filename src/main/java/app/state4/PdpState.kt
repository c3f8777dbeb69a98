/*
 * Product detail page state; Loaded holds the page data and Error carries a non-null message
 * string.
 */
package app.state4

import com.fendavel.shop.data.product.model.PdpDataModel

sealed class PdpState {
    object Loading : PdpState()
    object Idle : PdpState()
    class Loaded(val pdpDataModel: PdpDataModel) : PdpState()
    class Error(val message: String) : PdpState()
}
