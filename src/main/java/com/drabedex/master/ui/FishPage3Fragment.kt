/*
 * Shows the rows of the list1.csv asset as a two-column image grid that grows six items at a time.
 * onViewCreated gives itemsList to the adapter, then fills it with the first page, which getItems
 * cuts from allItemsList after convertToArray has parsed the CSV into it. Each load-more gesture
 * raises currentPage, and loadMoreData appends the matching slice of allItemsList to that same
 * itemsList before telling the adapter to redraw. A tap opens FishPage1PopUpActivity with the
 * tapped item's text and image, and every list change runs on the main thread.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.R
import com.drabedex.master.adapter.FishImage1Adapter
import com.drabedex.master.databinding.FishPage3Binding
import com.drabedex.master.entity.Page2Item
import com.drabedex.master.ktx.viewBinding
import java.io.IOException

class FishPage3Fragment: Fragment(R.layout.fish_page_3) {

    private val binding: FishPage3Binding by viewBinding(FishPage3Binding::bind)

    // 获取 RecyclerView 对象
    private var listView: RecyclerView? = null

    /**
     * Index of the last page appended; page 0 comes from getItems, so the first load-more asks for
     * page 1.
     */
    private var currentPage = 0

    /**
     * Rows on screen; the adapter and the click handler read this same list object, so it is only
     * ever appended to, never replaced.
     */
    private val itemsList = mutableListOf<Page2Item>()
    /**
     * Every parsed CSV row, the source that pages are sliced from.
     */
    private val allItemsList = mutableListOf<Page2Item>()

    private var isLoading = false

    // 将数据追加到列表中
    private fun addDataToList(newData: List<Page2Item>) {
        itemsList.addAll(newData)
    }

    private fun convertToArray(context: Context) {
        val assetManager = context.assets
        try {
            val inputStream = assetManager.open("list1.csv")
            val csvReader = csvReader()
            val rows = csvReader.readAll(inputStream)
            // Columns are read by position: 0 is the id, 1 the title, 2 the description and 3 the
            // count; the id also names the image file in the URL.
            rows.forEach { row ->
                val id = row[0]
                val title = row[1]
                val desc = row[2]
                val count = row[3]
                val image = "https://assets.example/images/list1/$id.webp"
                val item = Page2Item(
                    id,
                    null,
                    count,
                    title,
                    desc,
                    image,
                )
                //添加到数组中
                allItemsList.add(item)
            }
            inputStream.close()

        } catch (e: IOException) {
            // readAll runs before the loop, so a failed open or read adds no rows and the
            // exception is only printed.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TITLE_KEY = "农场"
        /**
         * The title is stored in the arguments Bundle under TITLE_KEY.
         */
        fun newInstance(title: String): FishPage3Fragment {
            val fragment = FishPage3Fragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            fragment.arguments = args
            return fragment
        }
    }

    // 读取 CSV 数据并返回第一页
    private fun getItems(): List<Page2Item> {
        // Without an attached context nothing is parsed.
        context?.let { convertToArray(it) }
        val items = mutableListOf<Page2Item>()
        // Indices 0 to 5 are read directly, so allItemsList needs at least six rows here.
        for (i in 0 until 6) {
            items.add(allItemsList[i])
        }
        return items
    }

    private fun getNextPageItems(currentPage: Int): List<Page2Item> {
        val pageSize = 6
        val items = mutableListOf<Page2Item>()
        // Example: page 2 with 15 rows gives startIndex 12 and endIndex min(18, 15) = 15, so rows
        // 12 to 14; a page starting at or past the end gives an empty list.
        val startIndex = currentPage * pageSize
        val endIndex = minOf(startIndex + pageSize, allItemsList.size)

        for (index in startIndex until endIndex) {
            items.add(allItemsList[index])
        }

        return items
    }


    private lateinit var refreshLayout: SmartRefreshLayout
    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        // A zero delay still defers the work to a later main-looper message, after the load-more
        // listener has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            val nextPageItems = getNextPageItems(currentPage)
            addDataToList(nextPageItems)
            // itemsList was changed in place, so the whole adapter is told to rebind.
            listView?.adapter?.notifyDataSetChanged()
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 0)

    }

    /**
     * Pull-to-refresh only shows the indicator for 1000 ms and leaves both lists unchanged.
     */
    private fun refreshData() {
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = itemAdapter
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // MOVE_ITEMS_BETWEEN_SPANS lets the layout move items across the two columns to close gaps
        // left by uneven heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = layoutManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.recyclerView // 初始化 listView
        refreshLayout = binding.refreshLayout
        val itemAdapter = FishImage1Adapter(itemsList)
        // The items go into itemsList after the adapter is built but before the RecyclerView gets
        // it. A view made again for the same fragment keeps the pages already loaded.
        if (itemsList.isEmpty()) addDataToList(getItems())
        itemAdapter.setOnItemClickListener(ItemClickHandler())
        listView?.let { setupRecyclerView(it, itemAdapter) }
        refreshLayout.setOnRefreshListener { refreshData() }
        // Pre-increment: the first pull-up loads page 1, rows 6 to 11.
        refreshLayout.setOnLoadMoreListener { loadMoreData(++currentPage) }
    }

    fun getItemsList(): List<Page2Item> {
        return itemsList
    }

    inner class ItemClickHandler : FishImage1Adapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // position indexes itemsList, the list the adapter draws, so it matches the tapped
            // cell.
            val item = getItemsList()[position]

            val context = view?.context // 获取 context 对象
            val intent = Intent(context, FishPage1PopUpActivity::class.java) // 使用 context 创建 Intent 对象
            // With CLEAR_TOP, if the popup activity already runs in this task, the activities
            // above it are finished instead of stacking on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val desc = item.desc
            val title = item.title
            val image = item.image
            // The three values go as string extras under the keys desc, title and image.
            val bundle = Bundle().apply {
                putString("desc", desc)
                putString("title", title)
                putString("image", image)
            }
            intent.putExtras(bundle)
            // overridePendingTransition is called right after startActivity so the grow and shrink
            // animations apply to this switch; the view's context is cast to the host Activity.
            startActivity(intent)
            (view?.context as Activity).overridePendingTransition(
                androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,
                androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom
            )
        }
    }

}
