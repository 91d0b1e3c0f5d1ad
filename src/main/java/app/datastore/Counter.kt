/*
 * Holds a count fixed at construction and never changed by this class, which any thread can read
 * either as a volatile read or under the counter's own monitor.
 */
package app.datastore

/**
 * A count shared between threads: current() reads it as it is now, snapshot() under the counter's
 * lock.
 */
class Counter(initial: Int) {
    @Volatile
    private var value = initial

    fun current(): Int = value

    fun snapshot(): Int = synchronized(this) { value }
}
