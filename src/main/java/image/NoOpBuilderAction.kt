/*
 * Default builder action for ImageLoaderFactory that leaves the builder untouched.
 */
package image

internal object NoOpBuilderAction : (p6.h.a_2) -> Unit {
    override fun invoke(builder: p6.h.a_2) = Unit
}
