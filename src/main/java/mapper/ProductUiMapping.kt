/*
 * Turns a discount product card back into a data-layer product through ArrayUtils.
 */
package mapper

import app.discount3.ProductUiModel
import app.util.ArrayUtils
import com.fendavel.shop.data.product.model.ProductDataModel

fun ProductUiModel.toProductDataModel(): ProductDataModel = ArrayUtils.toProductDataModel(this)
