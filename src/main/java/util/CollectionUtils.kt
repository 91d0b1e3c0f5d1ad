/*
 * hasItems is false for a null or empty collection and true otherwise.
 */
package util

object CollectionUtils {
    fun hasItems(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
}
