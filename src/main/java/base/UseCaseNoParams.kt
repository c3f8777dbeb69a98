package base

/**
 * A use case that takes no parameters and yields [T].
 */
abstract class UseCaseNoParams<T>
