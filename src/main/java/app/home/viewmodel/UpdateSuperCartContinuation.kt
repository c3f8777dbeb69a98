/*
 * Applies one cart change to the super cart. Add and update first check the repository limits and
 * return silently when they are exceeded, while delete goes straight through. On success it
 * publishes the result to the home state and bumps the quantity for PWP adds. Only when no bottom
 * sheet page was set yet does it store the next page and prepare it, by loading variants, filling
 * the modifier state from the current cart, or selecting the product. Failures are only logged.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.customer.address.ProductDataUiModel
import logging.ErrorLogger
import app.state.AtcState
import app.state.CartState
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.HandleCart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mapping.toDetailModel
import app.mapping.toSummary
import util.orZero

private suspend fun SuperHomeViewModel.updateSuperCart(
	updateCart: HandleCart,
	cartItems: List<CartDataModel>,
	productData: ProductDataUiModel
) {
	var isPWP = false
	val response = when (updateCart) {
		is HandleCart.AddCart -> {
			if (!cartRepository.isWithinLimits(
					updateCart.dataModel,
					updateCart.params,
					updateCart.remainWeightAndVolume,
					cartItems
				)
			) return
			val param = updateCart.params
			// A nonzero PWP campaign id marks the add as PWP, which changes the source tag and
			// later increments quantity.
			isPWP = param.pwpCampaignId != 0
			cartRepository.addToSuperCart(
				param.copy(
					loyaltyLocationId = currentAddressId
				),
				if (isPWP) "pwp" else "dynamicChannel"
			)
		}

		is HandleCart.DeleteCart -> cartRepository.updateSuperCart(updateCart.params, "dynamicChannel")

		is HandleCart.UpdateCart -> {
			if (!cartRepository.isWithinLimits(
					updateCart.dataModel,
					updateCart.params,
					updateCart.remainWeightAndVolume,
					cartItems
				)
			) return
			cartRepository.updateSuperCart(
				updateCart.params.copy(
					loyaltyLocationId = currentAddressId
				), "dynamicChannel"
			)
		}
	}
	response.fold(onSuccess = {
		if (isPWP) _quantity.update { it + 1 }
		_homeState.value = AtcState.Result2(it, isPWP)
		if (bottomSheetVariant.value.isNullOrBlank()) {
			bottomSheetVariant.value = it.bottomSheetNextPage
		} else return
		when (it.bottomSheetNextPage) {
			"productVariant" -> {
				viewModelScope.launch { loadMasterVariants() }

				val selectedVariantCodes = mutableSetOf<String>()
				productData.masterVariantVariants.forEach { l ->
					selectedVariantCodes.addAll(l.variants.map { it.variantName })
				}
				// Variant names from all master variant groups are deduplicated in insertion
				// order, e.g. Red, Blue, Red become "Red,Blue".
				val finalVariantCodes = selectedVariantCodes.joinToString(",") { code -> code }
				val productId = updateCart.changeCartParams.productId.orZero()
				// true when any master variant has a level above 0 (the variant sheet's new design)
				val hasSelectedVariant =
					productData.masterVariants.firstOrNull { item -> item.masterVariantLevel > 0 } != null
				val addressId = currentAddressId
				viewModelScope.launch {
					loadAvailableVariants(addressId, hasSelectedVariant, finalVariantCodes, productId)
				}
			}

			"modifierItem" -> {
				modifierState.update {
					it.copy(
						isSuper = true,
						product = productData.toDetailModel(),
						modifierVariantList = (cartState.value as? CartState.ItemAdded)?.item?.cartItems?.map { it.toSummary() }
							?: emptyList())

				}
			}

			"modifier" -> {
				setCartSelection(updateCart.changeCartParams.productId.orZero())
			}
		}
	}, onFailure = {
		ErrorLogger.log(it)
	})
}
