package notifier

/** Told of a change. */
interface ChangeListener
