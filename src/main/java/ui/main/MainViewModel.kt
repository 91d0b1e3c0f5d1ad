/*
 * Holds the current draw and the one before it. Each setNumberList moves the current list into the
 * previous slot, so getNumbers hands the rows the prior draw to compare against. fillItems
 * rebuilds the adapter's item list from the current draw.
 */
package ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import com.meldatro.apps.randomnumbers.data.NumberData
import common.utils.CommonUtils

/**
 * Keeps the numbers on screen and those of the draw before, which the rows compare against.
 */
class MainViewModel : ViewModel(), NumberListener {
    private var numberList = ArrayList<NumberData>()
    private var previousNumbers = ArrayList<NumberData>()

    fun getNumberList(): List<NumberData> = numberList

    /**
     * Keeps a copy, because the caller clears and refills the list it hands in.
     */
    fun setNumberList(list: List<NumberData>) {
        // Example: after draws A then B, previousNumbers is A's copy and numberList is a copy of
        // B.
        previousNumbers = numberList
        numberList = ArrayList(list)
    }

    override fun getNumbers(): List<Any> = previousNumbers

    /**
     * The numbers, then one ad row across the grid unless ads were removed.
     */
    fun fillItems(context: Context, items: MutableList<Any>) {
        items.clear()
        items.addAll(numberList)
        if (!CommonUtils.getBooleanPref(context, "remove_ads", false)) {
            items.add(CommonUtils.getStringByName(context, "admob_banner_ad_unitId"))
        }
    }
}
