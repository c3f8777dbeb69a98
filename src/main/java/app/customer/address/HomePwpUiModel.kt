/*
 * Holds a title, a background image URL and PwpContent items, all empty by default.
 */
package app.customer.address

import app.activitysheet.PwpContent

data class HomePwpUiModel(
  val title: String = "",
  val backgroundUrl: String = "",
  val content: List<PwpContent> = emptyList()
)
