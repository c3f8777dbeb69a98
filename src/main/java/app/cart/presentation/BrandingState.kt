/*
 * Branding load states; Success falls back to a default BrandingContentsUiModel when built without
 * arguments.
 */
package app.cart.presentation

import app.cart.mapper.BrandingContentsUiModel

sealed class BrandingState {
    object Loading : BrandingState()
    class Success(val brandingContents: BrandingContentsUiModel = BrandingContentsUiModel()) : BrandingState()
    class Error : BrandingState()
}
