package ui.main

import com.bumptech.glide.RequestManager
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter

/**
 * The draw screen's grid: number rows that compare against the view model's previous draw.
 */
class MainRecyclerAdapter(viewModel: MainViewModel, val requestManager: RequestManager) :
    CustomMultiItemAdapter(viewModel)
