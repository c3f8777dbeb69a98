package app.modifier

/** A local value whose default comes from [defaultFactory], made when first read. */
class ProvidableLocal<T>(private val defaultFactory: () -> T) {
    val defaultValue: T by lazy(defaultFactory)
}
