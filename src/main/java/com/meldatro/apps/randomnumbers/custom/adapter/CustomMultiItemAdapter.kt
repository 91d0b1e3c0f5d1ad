/*
 * Holds one mixed list, picks a view type for each item by its class, builds the matching holder
 * and lets that holder bind the item itself. getItems returns the live list, not a copy, and the
 * adapter sends no change notice of its own, so whoever edits the list must notify the adapter.
 */
package com.meldatro.apps.randomnumbers.custom.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.CustomViewHolder
import app.viewholder.MultiItemViewHolder
import app.viewholder.NumberItemViewHolder
import app.viewholder.TextItemViewHolder
import base.BaseViewHolder
import model.MultiItemData
import model.TextData
import ui.main.NumberListener

/**
 * Shows a list of mixed items, each with its own holder: a NumberData, an ad row (a String, view
 * type 1), a MultiItemData or a TextData.
 */
open class CustomMultiItemAdapter(private val listener: NumberListener?) : RecyclerView.Adapter<BaseViewHolder>() {
    private val items: MutableList<Any> = ArrayList()

    fun getItems(): MutableList<Any> = items

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is not a String, a MultiItemData or a TextData, NumberData included, gets type
     * 0: for example [NumberData, "id"] gives types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is String -> 1
            is MultiItemData -> 2
            is TextData -> 3
            else -> 0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            1 -> CustomViewHolder.create(parent)
            2 -> MultiItemViewHolder.create(parent)
            3 -> TextItemViewHolder.create(parent)
            else -> NumberItemViewHolder.create(parent, listener)
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindItem(items[position])
    }
}
