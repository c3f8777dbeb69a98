package mapper

import app.customer.address.CategoryDataUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

/** Missing values become 0, false or blank; missing children are dropped. */
fun CategoryDataModel.toCategoryDataUiModel(): CategoryDataUiModel = CategoryDataUiModel(
    categoryId = categoryId ?: 0,
    iconUrl = iconUrl.orEmpty(),
    categoryName = categoryName.orEmpty(),
    categoryPosition = categoryPosition ?: 0,
    categoryUrlImage = categoryUrlImage.orEmpty(),
    categoryActive = categoryActive ?: false,
    isTwentyOne = isTwentyOne ?: false,
    isProductExist = isProductExist ?: false,
    titleVisible = titleVisible ?: false,
    categoryChilds = categoryChilds.orEmpty().filterNotNull().map { it.toCategoryDataUiModel() },
    targetingType = targetingType ?: 0,
    isHidden = isHidden ?: false,
    flashSaleId = flashSaleId,
    flashSaleDetailId = flashSaleDetailId,
    destinationUrl = destinationUrl,
)
