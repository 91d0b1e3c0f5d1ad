package model

/**
 * A row with one text.
 */
class TextData(val text: String?)
