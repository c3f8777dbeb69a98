package customer.contract

/**
 * The onboarding screen intents, as the customer module binds them.
 */
interface ImageLoaderService
