/*
 * States for the chip's top-end indicator: dot, badge, or none.
 */
package ui.chip

sealed class ChipState  {
   object Empty: ChipState()
   class Label(): ChipState()
   object Hidden: ChipState()
}
