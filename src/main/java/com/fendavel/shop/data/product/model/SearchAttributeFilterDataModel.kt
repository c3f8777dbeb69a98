/*
 * Describes one quick filter option: an id, a display sequence, an icon, a name, and a parameter
 * name and value.
 */
package com.fendavel.shop.data.product.model

data class SearchAttributeFilterDataModel(
    val filterId: Int? = null,
    val quickSequence: Int? = null,
    val iconUrl: String? = null,
    val name: String? = null,
    val paramName: String? = null,
    val paramValue: String? = null
) {
    // String and hash list quickSequence last, unlike the constructor order
    override fun toString(): String =
        "SearchAttributeFilterDataModel(filterId=$filterId, iconUrl=$iconUrl, name=$name, " +
            "paramName=$paramName, paramValue=$paramValue, quickSequence=$quickSequence)"

    /**
     * Folds all six fields in with the multiply-by-31 pattern, counting a null as 0, so it covers
     * the same fields as the generated equals. For example, with only filterId = 2 set, the result
     * is 2 * 31^5.
     */
    override fun hashCode(): Int {
        var result = filterId?.hashCode() ?: 0
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (paramName?.hashCode() ?: 0)
        result = result * 31 + (paramValue?.hashCode() ?: 0)
        result = result * 31 + (quickSequence?.hashCode() ?: 0)
        return result
    }
}
