/*
 * checkNotNull throws IllegalStateException with "item is null" when a row gets no item.
 */
package helpers

/**
 * Argument checks for the list rows.
 */
object Checks {
    /** A row has an item to show; null is refused. */
    fun check(value: Any?) {
        checkNotNull(value) { "item is null" }
    }
}
