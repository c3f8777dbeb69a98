/*
 * Holds an order driver's name, number, id, plate number, image and note. Each field defaults to
 * an empty string or 0. Equality is still the generated one over all six fields, so equal objects
 * get equal hashes.
 */
package order.detail

data class OrderFenmeRixModel(
    val orderDriverName: String = "",
    val orderDriverNumber: String = "",
    val orderDriverId: Int = 0,
    val orderDriverPlateNumber: String = "",
    val orderDriverImage: String = "",
    val orderDriverNote: String = "",
) {
    // Hashing and printing put the id first, unlike the constructor order.
    override fun hashCode(): Int {
        // Each step computes result * 31 plus the next field's hash, and Int overflow simply
        // wraps. For example, id 1 and name "a" (hash 97) give 1 * 31 + 97 = 128.
        var result = orderDriverId
        result = result * 31 + orderDriverName.hashCode()
        result = result * 31 + orderDriverNumber.hashCode()
        result = result * 31 + orderDriverPlateNumber.hashCode()
        result = result * 31 + orderDriverImage.hashCode()
        result = result * 31 + orderDriverNote.hashCode()
        return result
    }

    override fun toString(): String =
        "OrderFenmeRixModel(orderDriverId=$orderDriverId, orderDriverName=$orderDriverName, " +
            "orderDriverNumber=$orderDriverNumber, orderDriverPlateNumber=$orderDriverPlateNumber, " +
            "orderDriverImage=$orderDriverImage, orderDriverNote=$orderDriverNote)"
}
