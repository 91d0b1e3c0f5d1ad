/*
 * Runs a random number draw and shows it on screen. Minimum, maximum, result count and an
 * exclusion list are read from stored settings and checked, then distinct numbers are drawn on a
 * background coroutine. On the main thread the draw is handed to the view model, the grid adapter
 * is refreshed, and the sorted numbers are shown with their sum and average. resultNumbers and
 * numberDataList hold the last draw, which share, copy and both reset paths read or clear.
 * isGenerating blocks a second draw until the first finishes or is rejected, and each resume
 * schedules a reset through scheduleGameReset.
 */
package ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.randomnumbers.R
import com.meldatro.apps.randomnumbers.data.NumberData
import com.meldatro.apps.randomnumbers.ui.setting.GameSettingActivity
import com.bumptech.glide.Glide
import common.utils.AppUtils
import databinding.FragmentMainBinding
import decoration.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import recycler.RecyclerUtils

class MainFragment : BaseFragment<FragmentMainBinding, MainViewModel>(
    R.layout.fragment_main,
    MainViewModel::class
) {

    companion object {
        /**
         * Builds the fragment with an empty Bundle as its arguments.
         */
        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 중복클릭방지
     */
    private var isGenerating = false

    /**
     * Holds the last draw; after a draw it is replaced by the background list and sorted in place,
     * and share and copy read it.
     */
    private var resultNumbers: MutableList<Int> = ArrayList()
    /**
     * Holds one NumberData per drawn number in draw order, not sorted, and is the list passed to
     * viewModel.setNumberList.
     */
    private var numberDataList = ArrayList<NumberData>()

    /**
     * Created lazily on first use, so Glide.with(this) runs once the fragment exists; every
     * setupRecyclerView call reuses this one adapter.
     */
    private val numberAdapter by lazy {
        MainRecyclerAdapter(
            viewModel,
            Glide.with(this)
        )
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 6) {
            // Resets only when the view model holds no numbers, so a shown draw survives a return
            // from the settings screen with result code 6.
            if (viewModel.getNumberList().isEmpty()) {
                resetGame()
            }
        }
    }

    private fun setupViews() {

    }

    private fun setupLaunchers() {

    }

    private fun setupMenus() {

    }

    private fun initViews() {
        setupScrollListener()
        setupRecyclerView(getSpanCount())
    }

    private fun setupScrollListener() {
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 300) {
                binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    fun saveAndRefresh() {
        // Passes the adapter's current items to the view model, then redraws the whole list
        // because any number of items may have changed.
        viewModel.fillItems(requireContext(), numberAdapter.getItems())
        numberAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // Runs the resume logic when the fragment becomes visible while attached; onResume's
        // isResumed check drops calls made while not resumed.
        if (visible && isAdded) {
            onResume()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Binding comes first because every later setup step reads views through it.
        setupBinding()
        setupViews()
        setupLaunchers()
        setupMenus()

        initViews()
    }

    override fun onResume() {
        super.onResume()

        if (!isResumed) return

        // Each real resume asks for a game reset, so the screen starts cleared.
        scheduleGameReset()
    }

    fun scheduleGameReset() {
        // While the scheduled flag stays set, later calls return without posting, so repeated
        // resumes post at most one reset.
        if (isResetScheduled()) return     // 중복등록 방지

        setResetScheduled(true)
        // A zero delay still defers resetGame to a later main-loop turn, after the current resume
        // has returned.
        Handler(Looper.getMainLooper()).postDelayed(
            { resetGame() },
            0L
        )
    }

    fun resetGame() {
        Logger.d("gameReset")

        // Clears both lists and pushes the emptied list to the view model, then rebuilds the grid
        // and leaves the labels ending in " : " with no value.
        resultNumbers.clear()
        numberDataList.clear()
        viewModel.setNumberList(numberDataList)

        setupRecyclerView(getSpanCount())
        saveAndRefresh()

        binding?.resultText?.text = ""

        StringBuffer().let {
            it.append( getString(R.string.sum ))
            it.append(" : ")
            binding?.sumText?.text = it.toString()
        }

        StringBuffer().let {
            it.append( getString(R.string.avg ))
            it.append(" : ")
            binding?.averageText?.text = it.toString()
        }
    }

    fun generateNumbers() {
        if( isGenerating ) {
            return
        }
        isGenerating = true

        resultNumbers.clear()
        numberDataList.clear()

        // 최고 숫자, 숫자 갯수, 제외 숫자
        val minValue = AppUtils.getInt(requireContext(), "NUMBER_MINIMUM_VALUE", 1)
        // Defaults are 1 to 45, six results and no exclusions when nothing is stored.
        val maxValue = AppUtils.getInt(requireContext(), "NUMBER_MAXIMUM_VALUE", 45)
        val numberOfResults = AppUtils.getInt(requireContext(), "NUMBER_NUMBER_OF_RESULTS_VALUE", 6)
        val excludedNumbers = AppUtils.getString(requireContext(), "EXCLUDE_NUMBER_VALUE", "")

        Logger.d("minValue : " + minValue + ", maxValue : " + maxValue + ", numberOfResults : " + numberOfResults + ", excludedNumbers : " + excludedNumbers)

        // Splitting an empty setting gives a single blank item, which the emptiness check below
        // skips.
        val stringList = excludedNumbers?.split(",")!!

        // 제외 숫자 리스트
        var excludedNumberList: MutableList<Int> = mutableListOf()
        for (item in stringList) {
            if( !TextUtils.isEmpty( item.trim() )) {
                try {
                    // Example: "3, 7,x,50" with range 1 to 45 keeps 3 and 7; "x" gives null and 50
                    // falls outside the range, so both are dropped.
                    val numberInt = item.trim().toIntOrNull()
                    Logger.d("numberInt : " + numberInt)

                    // 최소값과 최대값 범위의 숫자인지 체크
                    val ints = minValue..maxValue
                    if( numberInt != null && ints.contains(numberInt) ) {
                        excludedNumberList.add(numberInt)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 중복 제거
        excludedNumberList = excludedNumberList.toSet().toMutableList()

        Logger.d("excludedNumberList : " + excludedNumberList)

        // Counts the values a draw may use, (max - min + 1) minus exclusions; for 1 to 45 with 2
        // excluded, 45 - 1 - 2 = 42, then 43.
        var size = maxValue - minValue - excludedNumberList.size
        if (Int.MAX_VALUE > size) {
            size++
        }

        // Checks run in order: min not below max, range smaller than the count, a count of zero,
        // then a count above the allowed values; each rejection shows a toast, clears isGenerating
        // and returns.
        if( minValue >= maxValue ) {
            AppUtils.clearToast(context, 10)
            AppUtils.showToast(context, getString(R.string.msg_check_maximum_value))
            isGenerating = false
            return

        } else if( (maxValue+1) - minValue < numberOfResults ) {
            // Example: min 1, max 5 and count 6 give 5 - 1 + 1 = 5, which is less than 6, so the
            // draw is refused.
            AppUtils.clearToast(context, 10)
            AppUtils.showToast(context, getString(R.string.msg_check_minimum_value))
            isGenerating = false
            return

        } else if( numberOfResults == 0 ) {
            AppUtils.clearToast(context, 10)
            AppUtils.showToast(context, getString(R.string.select_number) + " " + "0")
            isGenerating = false
            return

        } else if( numberOfResults > (size ) ) {
            // Example: range 1 to 10 with 5 exclusions leaves 10 - 1 - 5 + 1 = 5 allowed values,
            // so a count of 6 is refused here.
            Logger.d("numberOfResults >= size - excludedNumberList.size ::::: " + size);
            Logger.d("numberOfResults : " + numberOfResults + ", maxValue : " + maxValue + ", minValue : " + minValue + ", excludedNumberList.size : " + excludedNumberList.size)

            AppUtils.clearToast(context, 10)
            AppUtils.showToast(context, getString(R.string.msg_check_number_of_results))
            isGenerating = false
            return
        }

        // The draw fills its own lists, handed to the screen on the main thread, so a reset
        // meanwhile never clears or shares the lists that the background thread fills.
        val drawnNumbers: MutableList<Int> = ArrayList()
        val drawnDataList = ArrayList<NumberData>()

        // The draw runs on the Default dispatcher, away from the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            // Duplicates and excluded values are drawn again, so the loop runs until the count is
            // reached or the break below ends it.
            while (drawnNumbers.size < numberOfResults) {
                val item = AppUtils.randomInt(minValue, maxValue)

                Logger.d("item : " + item)

                // 중복 체크
                if (drawnNumbers.contains(item)) {
                    continue
                }

                // 사용자 지정 숫자 포함 여부 체크
                if (!excludedNumberList.contains(item)) {
                    drawnNumbers.add(item)

                    NumberData().apply {
                        number = item
                    }
                    .let {
                        drawnDataList.add(it)
                    }

                } else {
                    var range = maxValue - minValue
                    range += 1

                    Logger.d("size : $range")
                    Logger.d("excludedNumberList.size : " + excludedNumberList.size)
                    Logger.d("size - excludedNumberList.size : "
                            + (range - excludedNumberList.size))

                    // Recomputes the allowed count on each excluded hit; when the count exceeds
                    // it, the loop stops early with fewer numbers than asked.
                    if( numberOfResults > (range - excludedNumberList.size ) ) {

                        Logger.d("numberOfResults >= size - excludedNumberList.size")
                        break
                    }
				}
            }

            withContext(Dispatchers.Main) {
                // Switches to Main and then posts to the main Handler, so the screen update runs
                // on a later main-loop turn.
                Handler(Looper.getMainLooper()).post {
                    // 화면 업데이트
                    resultNumbers = drawnNumbers
                    numberDataList = drawnDataList
                    viewModel.setNumberList(numberDataList)
                    saveAndRefresh()

                    // Sorting comes after the handoff, so the grid keeps draw order while the text
                    // is ascending: drawn 12, 3, 40 show as "3, 12, 40".
                    resultNumbers.sort()

                    val joinString: String = resultNumbers.joinToString(", ")
                    binding?.resultText?.text = joinString

                    val sums = resultNumbers.sum()

                    StringBuffer().let {
                        it.append(getString(R.string.sum))
                            .append(" : ")
                            .append(AppUtils.formatNumber(sums))

                        binding?.sumText?.text = it.toString()
                    }

                    StringBuffer().let {
                        // Average is the integer sum over the count as a double: 3 + 12 + 40 = 55,
                        // and 55 / 3 is about 18.33 before formatting.
                        val doubleArg: Double = sums / numberOfResults.toDouble()

                        it.append(getString(R.string.avg))
                            .append(" : ")
                            .append(AppUtils.formatDecimal(doubleArg))

                        binding?.averageText?.text = it.toString()
                    }
                    // Clearing the flag here means a click during the draw is ignored until the
                    // result is on screen.
                    isGenerating = false
                }
            }
        }
    }

    /**
     * The grid always uses 9 columns.
     */
    private fun getSpanCount(): Int {
        // 스팬카운트 변경
        return 9
    }

    /**
     * Spacing is added only when the list has no decoration yet, so repeated calls from resetGame
     * do not stack gaps; padding is reset to 16dp sides and 10dp top and bottom each time.
     */
    private fun setupRecyclerView(spanCount: Int) {
        binding?.recyclerView?.let {
            with(it) {
                setHasFixedSize(true) // 고정 사이즈일 경우 true (예: item 갯수가 2개인데 7개로 늘린다면, false)

                adapter = numberAdapter
                layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)

                (layoutManager as GridLayoutManager).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // An item of view type 1 spans the whole row of spanCount cells, and every
                        // other item takes one cell.
                        if (adapter?.itemCount!! > 0) {
                            if (adapter!!.getItemViewType(position) == 1) {
                                return spanCount
                            }
                        }
                        return 1
                    }
                })

                setupItemDecoration()

                RecyclerUtils.configure(this)
            }
            // 간격 조절
            if (it.itemDecorationCount == 0) it.addItemDecoration(SpacingItemDecoration(AppUtils.dp(it.context, 4f)))
            // 패딩
            it.setPadding(
                AppUtils.dp(it.context, 16f), AppUtils.dp(it.context, 10f),
                AppUtils.dp(it.context, 16f), AppUtils.dp(it.context, 10f))
        }
    }

    /**
     * Removes existing scroll listeners before adding one, so repeated grid setup leaves a single
     * listener attached.
     */
    private fun setupItemDecoration() {
        binding?.recyclerView?.let {
            with(it) {
                clearOnScrollListeners()

                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        val layoutManager = layoutManager as GridLayoutManager

                        layoutManager.findFirstVisibleItemPosition()
                    }
                })
            }
        }
    }


    fun onShareClick(view: View?) {

        // Shares the last draw as comma-separated text, sorted after a draw; with nothing drawn
        // the string is empty and nothing happens.
        val joinString: String = resultNumbers.joinToString(", ")

        if( !TextUtils.isEmpty( joinString ) ) {
            AppUtils.shareText(context, joinString)

            AppUtils.showToast(context, getString(R.string.share))
        }
    }

    fun onGenerateClick(view: View?) {
        // Hides the keyboard before drawing so the result area is not covered.
        AppUtils.hideKeyboard(requireContext())

        generateNumbers()
    }

    fun onEmptyClick(view: View?) {
    }


    fun onSettingsClick(view: View?) {
        val intent = Intent(context, GameSettingActivity::class.java)

        // Going through the launcher routes the settings result back to the callback registered
        // above.
        settingLauncher.launch(intent)
    }

    fun onResetClick(view: View?) {
        context?.let {
            // On OK, the lists and texts are cleared as in resetGame, but the grid is not rebuilt;
            // it is made visible and isGenerating is cleared.
            val materialDialog = MaterialDialog(it).apply {
                message(R.string.restart)
                cancelable(true)

                positiveButton(android.R.string.ok, click = { dialog ->
                    resultNumbers.clear()
                    numberDataList.clear()
                    viewModel.setNumberList(numberDataList)

                    binding?.recyclerView?.visibility = View.VISIBLE

                    saveAndRefresh()

                    binding?.resultText?.text = ""

                    StringBuffer().let { buffer ->
                        buffer.append(getString(R.string.sum))
                        buffer.append(" : ")
                        binding?.sumText?.text = buffer.toString()
                    }

                    StringBuffer().let { buffer ->
                        buffer.append(getString(R.string.avg))
                        buffer.append(" : ")
                        binding?.averageText?.text = buffer.toString()
                    }

                    isGenerating = false
                });
                negativeButton(android.R.string.cancel)
            }
            materialDialog.show()
        }
    }

    override fun onPause() {
        super.onPause()

    }

    fun onCopyClick(view: View?) {
        // Copies the same comma-separated text as share under the result_number label, and does
        // nothing when no numbers are held.
        val joinString: String = resultNumbers.joinToString(", ")

        if( !TextUtils.isEmpty( joinString ) ) {
            AppUtils.copyToClipboard(context, getString(R.string.result_number), joinString)
        }
    }
}
