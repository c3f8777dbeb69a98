/*
 * Parameterless callback that does nothing, used as StoryPager's default action.
 */
package app.onboarding

object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
