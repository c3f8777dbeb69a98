/*
 * Category tree node whose fields all default to null; categoryChilds nests further nodes
 * recursively.
 */
package product.ui.model

data class SubCategoryDataModel(
    val categoryName: String? = null,
    val categoryId: Int? = null,
    val categoryPosition: Int? = null,
    val categoryUrlImage: String? = null,
    val categoryActive: Boolean? = null,
    val categoryChilds: List<SubCategoryDataModel>? = null
)
