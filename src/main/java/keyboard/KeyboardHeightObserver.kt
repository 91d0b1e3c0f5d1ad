/*
 * Receives the new keyboard height in pixels together with the current configuration orientation.
 */
package keyboard

interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
