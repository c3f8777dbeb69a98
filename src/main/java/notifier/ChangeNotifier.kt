package notifier

/** Something that tells one listener of its changes. */
interface ChangeNotifier {
    fun setOnChangeListener(listener: ChangeListener)
}
