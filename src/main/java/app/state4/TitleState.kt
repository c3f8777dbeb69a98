/*
 * Title state that is idle or holds either a title or a subtitle string.
 */
package app.state4

sealed class TitleState {
    object Idle : TitleState()
    class Title(val title: String) : TitleState()
    class Subtitle(val subtitle: String) : TitleState()
}
