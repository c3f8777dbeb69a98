package ticker

/**
 * Selected delivery type use case; the home view model holds it and calls no member yet.
 */
class SaveSelectedDeliveryUseCase
