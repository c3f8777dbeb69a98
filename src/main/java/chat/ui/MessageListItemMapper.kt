package chat.ui

import kotlinx.collections.immutable.ImmutableList

// Maps a list index to the value computed for the item at that index.
class MessageListItemMapper(
  private val items: ImmutableList<Any?>,
  private val mapper: NullResultAction
) : Function1<Int, Any?> {
  /**
   * index must be within items, otherwise get throws.
   */
  override fun invoke(index: Int): Any? {
    return mapper(items.get(index))
  }
}
