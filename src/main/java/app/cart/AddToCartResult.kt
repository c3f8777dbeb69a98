package app.cart

/** The add-to-cart result a repository builds with its quantity limit (BaseRepository). */
class AddToCartResult(val limit: Int)
