/*
 * Holds an image URL together with its integer width and height.
 */
package giphy

data class GiphyInfo(
    val url: String,
    val width: Int,
    val height: Int
)
