package app.cart.mapper2

/**
 * The cart model mapper that CartModule binds. Nothing in the app asks the container for it or
 * calls a member of it, so it holds none.
 */
class CartModelMapper
