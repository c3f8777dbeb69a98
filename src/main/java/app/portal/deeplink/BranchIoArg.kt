/*
 * A value with no fields: every BranchIoArg equals every other, all share hash code 0, and
 * toString prints fixed null fields.
 */
package app.portal.deeplink

class BranchIoArg {

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> {
        true
      }
      other !is BranchIoArg -> {
        false
      }
      else -> {
        true
      }
    }
  }

  override fun hashCode(): Int {
    return 0
  }

  override fun toString(): String =
    "BranchIoArg(context=null, uri=null, referringParams=null, error=null, extras=null)"
}
