/*
 * Shows a tab strip and a two-column staggered grid of CreationBean items on the
 * frg_template_layout screen. viewCreated first runs initView, which adds one tab per label,
 * connects the grid to a FallsAdapter over creationList and adds SpaceItemDecoration. It then runs
 * initData, which appends four entries to that same list and notifies the adapter. No Api object
 * is created for this screen.
 */
package com.selvarex.cutpic.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.tabs.TabLayout
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.CreationBean
import com.selvarex.cutpic.net.Api
import com.selvarex.cutpic.utils.FallsAdapter

class CreationFragment : BaseFragment() {

    private lateinit var fallsAdapter :FallsAdapter


    private var creationList: ArrayList<CreationBean> = ArrayList()

    /**
     * There are eight identical labels, and initView turns each into one tab in array order.
     */
    private val tabList = arrayOf("朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景","朋友圈背景")

    /**
     * Returns null, so this screen builds no Api for requests.
     */
    override fun onApiCreate(): Api? {
        return null
    }

    /**
     * initView must run first, because initData calls notifyDataSetChanged on fallsAdapter, which
     * is lateinit and set only in initView.
     */
    override fun viewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        creationList.add(CreationBean("", ""))
        creationList.add(CreationBean("", ""))
        creationList.add(CreationBean("", ""))
        creationList.add(CreationBean("", ""))
        fallsAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        tabList.forEach {
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(it))
        }


        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        // With space 10, every item gets 10 px on each of its four sides, so neighbouring items
        // sit 20 px apart and outer items sit 10 px from the RecyclerView's content edge.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(10))
        fallsAdapter = FallsAdapter(mContext, creationList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = fallsAdapter
        fallsAdapter.setonRecyclerItemClickListener(object : FallsAdapter.OnRecyclerItemClickListener {
            override fun onItemClick(view: View?, position: Int) {

            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_template_layout
    }


    /**
     * 每个条目四周相同的间距
     */
    inner class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            outRect.left = space
            outRect.right = space
            outRect.top = space
            outRect.bottom = space
        }
    }

}
