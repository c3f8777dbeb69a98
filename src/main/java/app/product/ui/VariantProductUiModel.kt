/*
 * Holds one product variant's identity and stock values, with hash and text built from all five
 * fields.
 */
package app.product.ui

data class VariantProductUiModel(
    val productName: String = "",
    val productId: Int = 0,
    val systemStock: Int = 0,
    val stockChange: Int = 0,
    val productSku: String = "",
) {

    // Hash and text start with the id, then name, sku and stock values
    override fun hashCode(): Int {
        // Multiplying by 31 before each field makes field order matter to the hash.
        var result = productId
        result = 31 * result + productName.hashCode()
        result = 31 * result + productSku.hashCode()
        result = 31 * result + systemStock
        result = 31 * result + stockChange
        return result
    }

    override fun toString(): String {
        return "VariantProductUiModel(productId=$productId, productName=$productName, productSku=$productSku, systemStock=$systemStock, stockChange=$stockChange)"
    }
}
