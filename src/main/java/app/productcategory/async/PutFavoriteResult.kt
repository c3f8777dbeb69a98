/*
 * Outcome of putting a favorite: success or failure, each with a message.
 */
package app.productcategory.async

sealed class PutFavoriteResult {
    class PutFavoriteSuccess(val message: String) : PutFavoriteResult()
    class PutFavoriteFailure(val message: String) : PutFavoriteResult()
}
