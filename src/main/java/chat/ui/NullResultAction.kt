package chat.ui

// Yields no value for any list item.
object NullResultAction : Function1<Any?, Any?> {
  /**
   * The item is ignored; non-null input still gives null.
   */
  override fun invoke(item: Any?): Any? {
    return null
  }
}
