/*
 * Declares the store operations that ScopedReader relies on; an implementation decides how
 * updateData runs, and tells its transform through the Boolean whether the lock is held.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Coordinates access to one store: reads of its counter, and updates that may or may not get the
 * lock (updateData) or wait for it (edit).
 */
interface StoreCoordinator {
    val dataFlow: Flow<Unit>

    suspend fun readCurrent(): Int

    suspend fun readSnapshot(): Int

    suspend fun <T> updateData(transform: suspend (Boolean) -> T): T

    suspend fun <T> edit(transform: suspend () -> T): T
}
