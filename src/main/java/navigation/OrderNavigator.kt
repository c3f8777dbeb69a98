package navigation

/** Order ids as the payment links carry them. */
object OrderNavigator {
    /** The order id that [id], read from a payment link's path, names. */
    fun toOrderId(id: Int): Int = id
}
