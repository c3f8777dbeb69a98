package customer.contract

/**
 * The app's screen router, as the customer module binds it.
 */
interface Router
