/*
 * Models the guest product page as idle, failed with message, or loaded.
 */
package guest.pdp

import app.product.pdp.PdpUiModel

sealed class GuestPdpState {

    class Error(val message: String?) : GuestPdpState()

    object Idle : GuestPdpState()

    class Success(val product: PdpUiModel) : GuestPdpState()
}
