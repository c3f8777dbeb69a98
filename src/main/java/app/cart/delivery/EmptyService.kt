package app.cart.delivery

/**
 * The order module's placeholder service: holds nothing and does nothing; each request gets a new one.
 */
class EmptyService
