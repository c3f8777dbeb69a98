/*
 * Branding contents state; Loaded defaults to an empty UI model, so it can be created without
 * data.
 */
package app.state4

import product.pdp.BrandingContentsUiModel

sealed class BrandingContentsState {
    class Empty : BrandingContentsState()

    object Idle: BrandingContentsState()
    class Loaded(val brandingContentsUiModel: BrandingContentsUiModel = BrandingContentsUiModel()): BrandingContentsState()
}
