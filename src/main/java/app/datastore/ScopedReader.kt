/*
 * Pairs a suspend reader with its store, so that a block can run inside one updateData call;
 * read() calls the reader afresh each time and caches nothing.
 */
package app.datastore

/**
 * Reads inside an update scope of its store: withScope hands the block this reader and whether the
 * scope holds the store's lock.
 */
class ScopedReader<T>(private val store: StoreCoordinator, private val reader: suspend () -> T) {

    suspend fun read(): T = reader()

    suspend fun <R> withScope(block: suspend (ScopedReader<T>, Boolean) -> R): R =
        store.updateData { locked -> block(this, locked) }
}
