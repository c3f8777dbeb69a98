package usecase

/**
 * A use case whose [params] are set before [executeOnBackground] runs, off the main thread.
 */
abstract class BaseUseCase<T> {
    var params: RequestParams = RequestParams()

    abstract suspend fun executeOnBackground(): T
}
