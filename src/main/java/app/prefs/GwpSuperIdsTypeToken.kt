/*
 * GenericTypeHolder subclass for List<Int>, whose rawType getGwpSuperIds hands to Gson.
 */
package app.prefs

import app.typetoken.GenericTypeHolder

class GwpSuperIdsTypeToken : GenericTypeHolder<List<Int>>()
