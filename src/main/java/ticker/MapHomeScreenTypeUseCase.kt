package ticker

/**
 * Home screen type mapping use case; the home view model holds it and calls no member yet.
 */
class MapHomeScreenTypeUseCase
