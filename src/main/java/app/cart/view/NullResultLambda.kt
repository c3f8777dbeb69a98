package app.cart.view

// Content type for every list item: none.
object NullResultLambda : Function1<Any?, Any?> {
    /**
     * Returning null gives every list item the same default content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
