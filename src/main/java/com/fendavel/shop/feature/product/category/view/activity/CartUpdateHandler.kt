/*
 * Works as a callback for cart changes on the category screen. It first changes the local cart
 * state in cartItemsLiveData, then sends the change to the server through the view model. The
 * local step picks one of six cartItemsLiveData calls, based on catalogue mode, whether the change
 * counts as an add, and whether the flash sale id is -1. The selected-id set shared with the
 * activity gives the product's position for add-type calls.
 */
package com.fendavel.shop.feature.product.category.view.activity

import mapper.ResultUtils
import androidx.compose.runtime.MutableState
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import util.orZero

class CartUpdateHandler(
    private val activity: ProductCategoryActivity,
    private val selectedIds: MutableState<MutableSet<Int?>>
) : (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int?) -> Unit {
    override fun invoke(
        updateType: String,
        param: ChangeCartParam,
        productWeight: ProductWeightDataModel,
        product: ProductUiModel,
        category: CategoryDataModel,
        isSelected: Boolean,
        isFromSuper: Boolean,
        isSuper: Boolean,
        fromAction: Int?
    ) {
        // The product's position in the set's iteration order, or -1 when its id is not in the
        // set. The activity backs the set with a LinkedHashSet, so this order is the order in
        // which ids were inserted.
        val index = selectedIds.value.toList().indexOf(product.productId)
        val viewModel = activity.viewModel

        // A null quantity in the param becomes 0 on the copied product.
        val convertedProduct = ResultUtils.toProductDataModel(product).copy(productQuantity = param.productQuantity ?: 0)
        if (viewModel.isCatalogueLiveData.value == true) {
            // The change is an add when the item is selected or the type is exactly "ADD"; any
            // other type on an unselected item takes the remove/update branch.
            if (isSelected || updateType == "ADD") {
                // The condition is false only when the id is exactly -1. For example, null goes to
                // set with layoutPosition 0, 5 goes to set with layoutPosition 5, and -1 goes to
                // add by category.
                if (viewModel.flashSaleDetailId.value == null ||
                    viewModel.flashSaleDetailId.value != -1
                ) {
                    viewModel.cartItemsLiveData.set(
                        index = index,
                        layoutPosition = viewModel.flashSaleDetailId.value.orZero(),
                        product = convertedProduct
                    )
                } else {
                    viewModel.cartItemsLiveData.add(
                        index = index,
                        category = category,
                        product = convertedProduct
                    )
                }
            } else {
                // Same test as above: any id other than -1, including null read as 0, updates by
                // layout position; -1 removes by category.
                if (viewModel.flashSaleDetailId.value == null ||
                    viewModel.flashSaleDetailId.value != -1
                ) {
                    viewModel.cartItemsLiveData.update(
                        layoutPosition = viewModel.flashSaleDetailId.value.orZero(),
                        products = listOf(convertedProduct)
                    )
                } else {
                    viewModel.cartItemsLiveData.remove(
                        category = category,
                        products = listOf(convertedProduct)
                    )
                }
            }
        } else {
            // Outside catalogue mode the flash sale id is ignored and only the add/remove choice
            // matters.
            if (isSelected || updateType == "ADD") {
                viewModel.cartItemsLiveData.insert(
                    index = index,
                    category = category,
                    product = convertedProduct
                )
            } else {
                viewModel.cartItemsLiveData.removeItem(
                    category = category,
                    products = listOf(convertedProduct)
                )
            }
        }

        // The remote call is chosen by isFromSuper alone.
        if (isFromSuper) {
            // fromAction is sent as subCategoryId, and the category id comes from the passed
            // category. The same arguments go to updateCart in the other branch.
            activity.viewModel.updateSuperCart(
                type = updateType,
                changeCartParam = param,
                productWeightDataModel = productWeight,
                productUiModel = product,
                categoryId = category.categoryId,
                subCategoryId = fromAction
            )
        } else {
            activity.viewModel.updateCart(
                type = updateType,
                changeCartParam = param,
                productWeightDataModel = productWeight,
                productUiModel = product,
                categoryId = category.categoryId,
                subCategoryId = fromAction
            )
        }
    }
}
