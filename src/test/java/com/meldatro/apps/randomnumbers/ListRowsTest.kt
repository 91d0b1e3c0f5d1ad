/*
 * Lays real lists out under Robolectric and checks which holder each kind of item gets: number,
 * ad, multi-item and text rows. It also checks the ad row's span in the main grid and the ad
 * view's load report.
 */
package com.meldatro.apps.randomnumbers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.CustomViewHolder
import app.viewholder.MultiItemViewHolder
import app.viewholder.NumberItemViewHolder
import app.viewholder.TextItemViewHolder
import binding.MultiItemBinding
import callback.DataCallback
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.randomnumbers.data.NumberData
import common.utils.CommonUtils
import model.MultiItemData
import model.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widget.AdView

@RunWith(RobolectricTestRunner::class)
class ListRowsTest {

    private fun layOut(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // A fixed 320 px width with unbounded height lays out every row, so the holders returned
        // cover all items, as the counts below rely on.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    @Test
    fun gridShowsTheBallsAndAFullWidthAdRowUnlessAdsAreRemoved() {
        val activity = startMain()
        activity.draw()
        val grid = activity.fragment.binding!!.recyclerView
        val holders = layOut(grid)
        assertEquals(6, holders.count { it is NumberItemViewHolder })
        val adRow = holders.single { it is CustomViewHolder }
        // adapterPosition gives the ad row's place in the list, so the lookup answers for that
        // row; the test expects it to take 9 spans.
        assertEquals(9, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(adRow.adapterPosition))
        // The ad view sits two levels down: inside the first child of the holder's view group.
        assertTrue(((adRow.itemView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0) is AdView)

        CommonUtils.putBooleanPref(context, "remove_ads", true)
        activity.draw()
        // With remove_ads set, fillItems adds no ad row, so the six items left are all of view
        // type 0.
        assertEquals(listOf(0, 0, 0, 0, 0, 0), (0 until grid.adapter!!.itemCount).map { grid.adapter!!.getItemViewType(it) })
    }

    @Test
    fun adapterShowsEachKindWithItsOwnHolderAndData() {
        val list = RecyclerView(startMain())
        list.layoutManager = LinearLayoutManager(list.context)
        // Built without a view model, the adapter still has to bind every kind of row.
        val adapter = CustomMultiItemAdapter(null)
        list.adapter = adapter
        val number = NumberData().apply { number = 7 }
        // One item of each kind, in order: a number, any String, which gets the ad holder, a
        // multi-item and a text.
        adapter.getItems().addAll(listOf(number, "ad", MultiItemData("Title", ""), TextData("Hello")))
        adapter.notifyDataSetChanged()
        val holders = layOut(list)
        assertEquals(listOf(NumberItemViewHolder::class, CustomViewHolder::class, MultiItemViewHolder::class, TextItemViewHolder::class), holders.map { it::class })
        assertEquals("7", (holders[0].itemView.tag as binding.NumberItemBinding).txtNumber.text.toString())
        val multi = holders[2].itemView.tag as MultiItemBinding
        assertEquals("Title", multi.txtTitle.text.toString())
        assertEquals(View.VISIBLE, multi.txtTitle.visibility)
        // An empty top text hides txtTop while the non-empty title stays visible.
        assertEquals(View.GONE, multi.txtTop.visibility)
        assertEquals("Hello", (holders[3].itemView as TextView).text.toString())
    }

    @Test
    fun adRowReportsItsLoadToItsCallback() {
        val seen = ArrayList<HashMap<String, Any>?>()
        AdView(startMain()).setDataCallbackEvent(object : DataCallback {
            override fun onDataChanged(map: HashMap<String, Any>?) {
                seen.add(map)
            }
        })
        // Once idle, the banner's load has failed in this environment, and the callback got
        // exactly one map with loaded false.
        idle()
        assertEquals(false, seen.single()!!["loaded"])
    }
}
