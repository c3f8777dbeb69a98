/*
 * GenericTypeHolder subclass for List<Int>, whose rawType getGwpIds passes to Gson.
 */
package app.prefs

import app.typetoken.GenericTypeHolder

class GwpIdsTypeToken : GenericTypeHolder<List<Int>>()
