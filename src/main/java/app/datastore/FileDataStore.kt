/*
 * Serves reads from the counter field and runs transforms under one in-process Mutex: edit
 * suspends until the lock is free, while updateData tries the lock once and runs its transform
 * either way, passing whether the lock was taken. dataFlow is an empty flow that completes without
 * emitting.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** 한 프로세스 안에서 Mutex로 파일 접근 잠금을 조정한다. */
class FileDataStore(val filePath: String) : StoreCoordinator {
    private val counter = Counter(0)
    private val mutex = Mutex()

    override val dataFlow: Flow<Unit> = flow { }

    override suspend fun readCurrent(): Int = counter.current()
    override suspend fun readSnapshot(): Int = counter.snapshot()

    override suspend fun <T> updateData(transform: suspend (Boolean) -> T): T {
        // 잠금을 얻지 못해도 transform은 실행되며, 얻은 경우에만 해제한다
        val locked = mutex.tryLock()
        try {
            return transform(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }

    override suspend fun <T> edit(transform: suspend () -> T): T {
        return mutex.withLock { transform() }
    }
}
