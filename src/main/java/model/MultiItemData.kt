package model

/**
 * A row with a title and a line above it.
 */
class MultiItemData(val title: String?, val top: String?)
