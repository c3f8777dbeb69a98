/*
 * Converts a nullable network catalogue category into a non-null data model, filling defaults so
 * later layers need no null checks. The extension builds the nested image and label objects field
 * by field and hands child categories to a CategoryMapper brought into scope.
 */
package com.fendavel.shop.data.product.model

import com.fendavel.shop.data.product.network.model.response.BigCatalogueResponse

import mapper.CategoryMapper

import util.orZero

/**
 * Every field has a default, so an instance can be built empty; categoryChilds stays nullable here
 * although the mapper below always supplies a list.
 */
data class BigCatalogueDataModel(
    val forDiscount: Boolean = false,
    val categoryUrlImage: String = "",
    val categoryActive: Boolean = false,
    val isProductExist: Boolean = true,
    val isTwentyOne: Boolean = false,
    val isHidden: Boolean = false,
    val superImageUrl: String = "",
    val destinationUrl: String = "",
    val categoryId: Int = 0,
    val categoryImage: CategoryImage = CategoryImage(),
    val categoryName: String = "",
    val categoryLabel: CategoryLabel = CategoryLabel(),
    val titleVisible: Boolean = false,
    val targetingType: Int = 0,
    val iconUrl: String = "",
    val categoryChilds: List<CategoryDataModel>? = listOf(),
    val dlpId: Int = 0
) {
    /**
     * Holds three size variants of one category image alongside its type and version ids.
     */
    data class CategoryImage(
        val categoryId: Int = 0,
        val imageUrlMedium: String = "",
        val imageUrlLarge: String = "",
        val categoryTypeId: Int = 0,
        val imageUrlSmall: String = "",
        val versionTypeId: Int = 0
    )

    /**
     * Colours are kept as the strings received; nothing here checks their hex format.
     */
    data class CategoryLabel(
        val name: String = "",
        val categoryId: Int = 0,
        val hexBackgroundColor: String = "",
        val hexFontColor: String = ""
    )
}


/**
 * A missing image or label object in the response still yields a filled CategoryImage or
 * CategoryLabel rather than null, since each nested field is read through a safe call.
 */
fun BigCatalogueResponse.Category.toDataModel(): BigCatalogueDataModel {
    // The mapper supplies the conversion of the child categories.
    return with(CategoryMapper()) {
        BigCatalogueDataModel(
            forDiscount = forDiscount ?: false,
            categoryUrlImage = categoryUrlImage.orEmpty(),
            categoryActive = categoryActive ?: false,
            isProductExist = isProductExist ?: false,
            isTwentyOne = isTwentyOne ?: false,
            isHidden = isHidden ?: false,
            superImageUrl = superImageUrl.orEmpty(),
            destinationUrl = destinationUrl.orEmpty(),
            categoryId = categoryId.orZero(),
            categoryImage = BigCatalogueDataModel.CategoryImage(
                categoryId = categoryImage?.categoryId.orZero(),
                categoryTypeId = categoryImage?.categoryTypeId.orZero(),
                versionTypeId = categoryImage?.versionTypeId.orZero(),
                imageUrlSmall = categoryImage?.imageUrlSmall.orEmpty(),
                imageUrlMedium = categoryImage?.imageUrlMedium.orEmpty(),
                imageUrlLarge = categoryImage?.imageUrlLarge.orEmpty()
            ),
            categoryName = categoryName.orEmpty(),
            categoryLabel = BigCatalogueDataModel.CategoryLabel(
                name = categoryLabel?.name.orEmpty(),
                categoryId = categoryLabel?.categoryId.orZero(),
                hexBackgroundColor = categoryLabel?.hexBackgroundColor.orEmpty(),
                hexFontColor = categoryLabel?.hexFontColor.orEmpty()
            ),
            titleVisible = titleVisible ?: false,
            targetingType = targetingType.orZero(),
            iconUrl = iconUrl.orEmpty(),
            categoryChilds = categoryChilds?.map { it.toDataModel() }.orEmpty(),
            dlpId = dlpId.orZero()
        )
    }
}
