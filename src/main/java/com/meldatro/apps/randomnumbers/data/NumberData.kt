/*
 * A plain holder of one number, which stays 0 until a caller sets it.
 */
package com.meldatro.apps.randomnumbers.data

/**
 * One drawn number.
 */
class NumberData {
    var number: Int = 0
}
