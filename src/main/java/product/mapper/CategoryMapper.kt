/*
 * Converts category responses, including their nested child categories, into data models, either
 * one at a time or as a list. A null list maps to an empty list. A null item maps to a model whose
 * fields are null except destinationUrl, which becomes an empty string.
 */
package product.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryNetworkModel

class CategoryMapper : Mapper<CategoryNetworkModel, CategoryDataModel> {
    override fun map(input: CategoryNetworkModel?): CategoryDataModel {
        return toCategoryDataModel(input)
    }

    override fun mapList(input: List<CategoryNetworkModel>?): List<CategoryDataModel> {
        // Keeps order and size; each element's whole subtree is converted by the recursive helper.
        return input?.map { toCategoryDataModel(it) } ?: emptyList()
    }

    /**
     * Children are mapped by calling this function on each child, so the tree is converted
     * depth-first to any depth; a missing child list stays null rather than becoming empty, unlike
     * mapList.
     */
    private fun toCategoryDataModel(model: CategoryNetworkModel?): CategoryDataModel {
        // Recursive function
        return with(model) {
            CategoryDataModel(
                categoryId = this?.categoryId,
                forDiscount = this?.forDiscount,
                iconUrl = this?.iconUrl,
                categoryName = this?.categoryName,
                categoryPosition = this?.categoryPosition,
                categoryUrlImage = this?.categoryUrlImage,
                categoryActive = this?.categoryActive,
                isTwentyOne = this?.isTwentyOne,
                isProductExist = this?.isProductExist,
                titleVisible = this?.titleVisible,
                categoryChilds = this?.categoryChilds?.map { toCategoryDataModel(it) },
                targetingType = this?.targetingType,
                isHidden = this?.isHidden,
                // Fallback to empty string if null
                destinationUrl = this?.destinationUrl ?: ""
            )
        }
    }
}
