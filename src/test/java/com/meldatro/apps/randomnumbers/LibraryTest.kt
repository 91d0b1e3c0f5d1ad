/*
 * Checks shared library pieces: the file store's lock in updateData and edit, the synthetic
 * property reference's reflection and equality, and the class name cache.
 */
package com.meldatro.apps.randomnumbers

import app.datastore.FileDataStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ref.SyntheticPropertyReference
import reflect.cache.ClassNameCache

class LibraryTest {

    @Test
    fun updateDataRunsWithOrWithoutTheLockAndReleasesIt() = runBlocking {
        val store = FileDataStore("store.pb")
        // The outer block holds the lock and sees true, while the nested call inside it sees
        // false; a later call sees true again, which shows the lock was released.
        val locks = store.updateData { outer -> listOf(outer, store.updateData { inner -> inner }) }
        assertEquals(listOf(true, false), locks)
        assertTrue(store.updateData { it })
    }

    @Test
    fun editWaitsForTheLockAndReleasesItWhenItsTransformThrows() = runBlocking {
        val store = FileDataStore("store.pb")
        val events = ArrayList<String>()
        val gate = CompletableDeferred<Unit>()
        val first = launch { store.edit { events += "first"; gate.await() } }
        // yield lets the first edit start and wait on gate while it holds the lock, so the second
        // edit launched next must wait.
        yield()
        val second = launch { store.edit { events += "second"; events += "locked while editing: " + store.updateData { it } } }
        yield()
        // Only the first edit has run; the second is still waiting for the lock.
        assertEquals(listOf("first"), events)
        gate.complete(Unit)
        first.join()
        second.join()
        assertEquals(listOf("first", "second", "locked while editing: false"), events)
        // The transform's IllegalStateException escapes edit, yet the updateData that follows
        // still gets the lock.
        assertThrows(IllegalStateException::class.java) { runBlocking { store.edit { error("transform failed") } } }
        assertTrue(store.updateData { it })
    }

    private class NameReference(receiver: Any?, flags: Int) :
        SyntheticPropertyReference(receiver, String::class.java, "name", "getName()Ljava/lang/String;", flags)

    @Test
    fun syntheticReferenceIsItsOwnReflectionAndComparesByOwnerNameSignatureAndReceiver() {
        val reference = NameReference("a", 2)
        assertTrue(reference.synthetic)
        assertSame(reference, reference.reflectionOrThis)
        assertEquals("property name (Kotlin reflection is not available)", reference.toString())
        assertThrows(UnsupportedOperationException::class.java) { reference.kotlinProperty }

        val same = NameReference("a", 3)
        /**
         * Flags 2 and 3 differ, yet the references are equal with equal hashes; a different
         * receiver makes them unequal.
         */
        assertEquals(reference, same)
        assertEquals(reference.hashCode(), same.hashCode())
        assertNotEquals(reference, NameReference("b", 2))
    }

    @Test
    fun classNameIsComputedOnceThenReused() {
        val ktClass = Map.Entry::class
        assertEquals("java.util.Map\$Entry", ClassNameCache.getClassName(ktClass))
        // A stored name is handed back as it is, not computed again.
        ClassNameCache.classNames[ktClass] = "stored"
        assertEquals("stored", ClassNameCache.getClassName(ktClass))
        // A null class is refused with NullPointerException.
        assertThrows(NullPointerException::class.java) { ClassNameCache.getClassName(null) }
    }
}
