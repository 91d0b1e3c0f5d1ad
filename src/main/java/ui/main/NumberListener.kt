/*
 * Lets a row fetch the numbers it compares against; the list may be null.
 */
package ui.main

/**
 * Gives a number row the numbers to compare its own number with.
 */
interface NumberListener {
    fun getNumbers(): List<Any>?
}
