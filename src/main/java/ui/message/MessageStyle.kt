/*
 * Picks the MessageBar background color, and General also changes the message color.
 */
package ui.message

enum class MessageStyle {
    General, Error, Success
}
