package app.datastore

/** 읽기 스코프 안에서 데이터를 읽어 그대로 반환한다. */
internal suspend fun <T> collectSafely(reader: ScopedReader<T>): T =
    reader.withScope { scope, _ -> scope.read() }
