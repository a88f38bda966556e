/*
 * Builds a page with an auto-turning image carousel, three image shortcuts that open their own
 * activities, and a paged list read from bundled CSV assets. On view creation the first six rows
 * of list4.csv go into cacheList4Data, which the list adapter displays. Each load-more appends the
 * next six rows from list4Data to that same list and notifies the adapter. A Timer posts carousel
 * steps to the main thread until the view is destroyed. Tapping a list row opens
 * FishPage1PopUpActivity with that row's title, description and image URL as extras.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.adapter.FishPage1Adapter4
import com.drabedex.master.adapter.FishViewPagerAdapter
import com.drabedex.master.databinding.FishPage1Binding
import com.drabedex.master.entity.Page2Item
import com.drabedex.master.ktx.viewBinding
import java.io.IOException
import java.io.InputStream
import java.util.Timer
import java.util.TimerTask

class FishPage1Fragment : Fragment(R.layout.fish_page_1) {
    companion object FragmentFactory {
        private const val TITLE_KEY = "鱼塘"
        /**
         * Stores the title in the arguments bundle under TITLE_KEY, so it is kept when the system
         * recreates the fragment.
         */
        fun newInstance(title: String): FishPage1Fragment {
            val fragment = FishPage1Fragment()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FishPage1Binding by viewBinding(FishPage1Binding::bind)

    /**
     * Each startAutoScroll call creates a new Timer here, and onDestroyView cancels it.
     */
    private var timer: Timer? = null
    private var listView4: RecyclerView? = null
    private lateinit var refreshLayout: SmartRefreshLayout

    private var viewPager: ViewPager? = null
    private var imageViewPagerAdapter:FishViewPagerAdapter? = null
    /**
     * Index of the next carousel page to show; it wraps to 0 once it reaches the adapter's page
     * count.
     */
    private var imagePage = 0

    var space = 0f
    /**
     * Page number last asked for by load-more. Page 0 is the first six rows loaded by getItems, so
     * the first load-more asks for page 1.
     */
    private var currentPage = 0
    private var isLoading = false

    private var list1ItemMap: Map<String, List<Page2Item>> = mutableMapOf()
    /**
     * Grows only by appending whole pages. Both the adapter and the row click handler index into
     * it.
     */
    val cacheList4Data = mutableListOf<Page2Item>()

    private var itemAdapter4: FishPage1Adapter4? = null

    /**
     * All rows parsed from list4.csv; pages are sliced from this list.
     */
    private val list4Data = mutableListOf<Page2Item>()

    /**
     * TimerTask.run executes on the timer's own thread, so it only posts the runnable to the
     * handler. The handler runs it on the main looper, where view changes are allowed.
     */
    class PostRunnableTask(private val handler: Handler, private val runnable: Runnable): TimerTask(){
        override fun run() {
            handler.post(runnable)
        }
    }

    private fun addDataToList(newData: List<Page2Item>) {
        cacheList4Data.addAll(newData)
    }

    /**
     * Parses list1.csv into groups. A row with a non-empty first column starts a new group named
     * by that value, and each later row adds an item from columns 1 to 3, with an image URL built
     * from the name. For example, rows [A] and ["", n, t, d] give A -> [item n with .../n.webp].
     * The ?. call drops item rows seen before any header, since no list exists for them yet. On
     * IOException the trace is printed and the map built so far, possibly empty, is returned.
     */
    private fun convertList1ToArray(context: Context): Map<String,List<Page2Item>> {
        val assetManager = context.assets
        var key = ""
        val result = mutableMapOf<String,MutableList<Page2Item>>()
        try {
            val inputStream: InputStream = assetManager.open("list1.csv")
            val rows = csvReader().readAll(inputStream)
            for(row in rows){
                if(row[0] != ""){
                    key = row[0]
                    result[key] = mutableListOf()
                    continue
                }
                val name = row[1]
                val title = row[2]
                val desc = row[3]
                val prefix = "https://cdn.example/fishpond/list1"
                val imageUrl = "$prefix/$name.webp"
                val item = Page2Item(name,null,null,title,desc,imageUrl)
                result[key]?.add(item)
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Appends one item per row of list4.csv to the field instead of returning them. Column 0
     * serves as both the item id and the image file name.
     */
    private fun convertList4ToArray(context: Context){
        val assetManager = context.assets
        try {
            val inputStream: InputStream = assetManager.open("list4.csv")
            val rows = csvReader().readAll(inputStream)
            for(row in rows){
                val id = row[0]
                val title = row[1]
                val desc = row[2]
                val imageUrl = "https://cdn.example/fishpond/list4" + "/$id.webp"
                val item = Page2Item(id,null,null,title,desc,imageUrl)
                list4Data.add(item)
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    private fun getImageList():ArrayList<String>{
        val list = ArrayList<String>()
        list.add("https://cdn.example/fishpond/page1/image1.webp")
        list.add("https://cdn.example/fishpond/page1/image2.webp")
        list.add("https://cdn.example/fishpond/page1/image3.webp")
        return list
    }

    //获取list1
    private fun getItems():List<Page2Item>{
        // Needs an attached context. Because list4Data is indexed 0 to 5 below, list4.csv must
        // supply at least six rows.
        list1ItemMap = context?.let { convertList1ToArray(it) }!!
        // This appends to list4Data on every call, so calling getItems again adds the rows twice.
        context?.let { convertList4ToArray(it) }
        val list = mutableListOf<Page2Item>()
        for(i in 0..5){
            list.add(list4Data[i])
        }
        return list
    }
    private fun getNextPageItems(currentPage: Int): List<Page2Item> {
        val list = mutableListOf<Page2Item>()
        // Slices rows from currentPage*6 up to the smaller of the next multiple of six and the
        // list size. With 14 rows, page 1 gives 6..11 and page 2 gives 12..13. Page 3 gives an
        // empty range, so nothing is added and load-more still finishes.
        for(i in (currentPage * 6) until minOf((currentPage + 1) * 6,list4Data.size)){
            list.add(list4Data[i])
        }
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        val handler = Handler(Looper.getMainLooper())
        // A zero delay still defers the work to a later main-thread message, after the load-more
        // callback has returned.
        handler.postDelayed({
            // 加载更多数据并添加到列表中
            addDataToList(getNextPageItems(currentPage))
            listView4?.adapter?.notifyDataSetChanged()
            // 加载完成后更新 isLoading 状态
            isLoading = false
            // Ends the footer's loading state; true marks the load as successful.
            refreshLayout.finishLoadMore(true)
        }, 0)
    }

    // 刷新数据
    private fun refreshData() {
        isLoading = true
        val handler = Handler(Looper.getMainLooper())
        // Refresh only waits one second and ends the header animation; it neither reloads nor
        // clears the rows.
        handler.postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }


    private fun setupRecyclerView4(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = itemAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    //自动开启循环
    private fun startAutoScroll() {
        val handler = Handler(Looper.getMainLooper())
        val updateTask = Runnable {
            // The check runs before moving. With three images the pages shown go 0, 1, 2; then
            // imagePage equals 3, resets, and page 0 shows again. The post-increment leaves
            // imagePage one ahead of the page shown.
            if (imagePage == imageViewPagerAdapter?.count) {
                imagePage = 0
            }
            viewPager?.setCurrentItem(imagePage++, true)
        }
        timer = Timer()
        // The first step comes after 1 s, then one every 3 s.
        timer?.schedule(PostRunnableTask(handler,updateTask), 1000, 3000)
    }


    @SuppressLint("ClickableViewAccessibility")
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView4 = binding.recyclerView2
        refreshLayout = binding.refreshLayout
        // A view made again for the same fragment keeps the pages already loaded.
        if (cacheList4Data.isEmpty()) addDataToList(getItems())
        // The adapter is given cacheList4Data, the same list that load-more appends to before
        // notifying.
        itemAdapter4 = FishPage1Adapter4(cacheList4Data )

        itemAdapter4?.setOnItemClickListener(ItemClickListener())

        viewPager = binding.viewImagePager
        imageViewPagerAdapter = FishViewPagerAdapter(getImageList(),view.context)
        viewPager!!.adapter = imageViewPagerAdapter
        startAutoScroll()


        val items = listOf(
            binding.image1,
            binding.image2,
            binding.image3
        )

        items.forEach {
            // All three images share one listener, which picks the target activity from the view
            // id.
            it.setOnClickListener(StartOnClickListener())
        }

        listView4?.let {
            setupRecyclerView4(it,
                itemAdapter4!!
            )
        }

        refreshLayout.apply {
            setOnRefreshListener {
                refreshData()
            }

            setOnLoadMoreListener {
                // Pre-increment, so the request is for the page after the last one loaded.
                loadMoreData(++currentPage)
            }
        }

        // Reports the created view to the analytics helper, as the overrides below do for hide,
        // pause, resume and visibility changes.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)

    }

    // The carousel stops with the view that it turns.
    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    inner class StartOnClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // Any other id gives a null intent.
            val intent: Intent? = when (v.id) {
                R.id.image1 -> Intent(this@FishPage1Fragment.activity, FishImage1PageActivity::class.java)
                R.id.image2 -> Intent(this@FishPage1Fragment.activity, FishImage2PageActivity::class.java)
                R.id.image3 -> Intent(this@FishPage1Fragment.activity, FishImage3PageActivity::class.java)
                else -> {
                    null
                }
            }
            startActivity(intent)
            (v.context as Activity).overridePendingTransition(androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
    inner class ItemClickListener : FishPage1Adapter4.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // position indexes cacheList4Data, the list handed to the adapter.
            val item = cacheList4Data[position]
            // If an instance is already in the task, the activities above it are closed instead of
            // another copy being stacked.
            val intent = Intent(view?.context, FishPage1PopUpActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val desc = item.desc
            val title = item.title
            val image = item.image
            // These keys must match the ones FishPage1PopUpActivity.onCreate reads.
            val bundle = Bundle().apply {
                putString("desc", desc)
                putString("title", title)
                putString("image", image)
            }
            intent.putExtras(bundle)
            view?.context?.startActivity(intent)
            (view?.context as Activity).overridePendingTransition(
                androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,
                androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom
            )
        }
    }

}
