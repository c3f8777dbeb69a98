/*
 * Holds a product's variant list as nested Variant entries. Both classes keep the generated
 * data-class equals and copy but replace hashCode and toString. The outer hash folds in the list
 * hash, which by the List contract combines each Variant's own overridden hash, so equal variant
 * lists give equal product hashes.
 */
package com.fendavel.shop.data.product.model

data class VariantDataModel(
    val id: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val variants: List<Variant> = listOf(),
    val isDefault: Boolean = false
) {
    // Hash and string form follow the field order, not the constructor order.
    override fun hashCode(): Int {
        // Worked example: an all-default instance goes 0, 0, 0, then the empty list's hash 1 gives
        // 1, and false gives 31.
        var result = id
        result = 31 * result + productName.hashCode()
        result = 31 * result + productId
        result = 31 * result + variants.hashCode()
        result = 31 * result + (if (isDefault) 1 else 0)
        return result
    }

    override fun toString(): String =
        "VariantDataModel(id=$id, productName=$productName, productId=$productId, variants=$variants, isDefault=$isDefault)"

    data class Variant(
        val masterVariantName: String = "",
        val masterVariantId: Int = 0,
        val variantId: Int = 0,
        val variantLevel: Int = 0,
        val variantName: String = ""
    ) {
        // Hash and string form follow the field order, not the constructor order.
        override fun hashCode(): Int {
            // With all defaults every term is 0, so the hash is 0. With masterVariantId 2 alone,
            // the steps give 2, 62, 1922, 59582, 1847042.
            var result = masterVariantId
            result = 31 * result + masterVariantName.hashCode()
            result = 31 * result + variantId
            result = 31 * result + variantName.hashCode()
            result = 31 * result + variantLevel
            return result
        }

        override fun toString(): String =
            "Variant(masterVariantId=$masterVariantId, masterVariantName=$masterVariantName, variantId=$variantId, variantName=$variantName, variantLevel=$variantLevel)"
    }
}
