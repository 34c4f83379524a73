/*
 * Shows a horizontal row of previously played videos and a three-column grid of listed videos,
 * both filled from Api requests. initView builds both adapters over hisPlayBeans and playBeans and
 * registers a refresh listener that clears both lists and calls initData. onResume fires that
 * listener through autoRefresh, so each resume reloads everything. initData reads stored history
 * JSON, requests details for each stored id and requests list pages 1 and 2, appending each
 * response to its list and notifying the matching adapter as it arrives.
 */
package com.selvarex.cutpic.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.google.gson.Gson
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.HistoryRecordBean
import com.selvarex.cutpic.beans.PlayBean
import com.selvarex.cutpic.beans.PlayDetailBean
import com.selvarex.cutpic.net.Api
import com.selvarex.cutpic.utils.RecyUtils
import com.selvarex.cutpic.utils.baserecycler.GlideUtils
import com.selvarex.cutpic.utils.baserecycler.RecyclerAdapter
import com.selvarex.cutpic.utils.baserecycler.RecyclerViewHolder
import com.selvarex.lib_base.funinterfaces.IBaseRequestImp
import com.selvarex.lib_base.utils.SPUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class VideoTeachingFrg : BaseFragment() {

    private val hisPlayBeans:ArrayList<PlayDetailBean> = ArrayList()
    private val playBeans:ArrayList<PlayBean.DataBean> = ArrayList()


    /**
     * Builds the Api on mContext that this screen needs for its detail and list requests.
     */
    override fun onApiCreate(): Api {
        return Api(mContext)
    }

    /**
     * Only initView runs here, and data is loaded later, when onResume's autoRefresh fires the
     * refresh listener.
     */
    override fun viewCreated(view: View, savedInstanceState: Bundle) {
        initView()

    }

    private fun initData() {
        val history = SPUtil.getString(mContext, "history", "history_key")

        // The history row is shown only when the stored string parses into a HistoryRecordBean
        // with at least one id, and every other path hides it.
        if (!TextUtils.isEmpty(history)){

            val hisBean :HistoryRecordBean? = Gson().fromJson(history,HistoryRecordBean::class.java)
            if (hisBean!=null) {
                val historyIdList = hisBean.historyIdList
                if (historyIdList!=null&&historyIdList.size>0){

                    requireView().findViewById<RecyclerView>(R.id.historyRecy).visibility=View.VISIBLE
                    // Sends one playDetail request per stored id, and results are appended in the
                    // order the responses arrive, which need not match the id order.
                    historyIdList.forEach {
                        api.playDetail(
                            it,
                            object : IBaseRequestImp<PlayDetailBean> {
                                override fun onRequestSuccess(playDetailBean: PlayDetailBean) {
                                    hisPlayBeans.add(playDetailBean)
                                    hisPlayBeanRecyclerAdapter.notifyDataSetChanged()
                                }
                            })

                    }
                }else{
                    requireView().findViewById<RecyclerView>(R.id.historyRecy).visibility=View.GONE
                }

            }else{
                requireView().findViewById<RecyclerView>(R.id.historyRecy).visibility=View.GONE

            }
        }else{
            requireView().findViewById<RecyclerView>(R.id.historyRecy).visibility=View.GONE
        }
        // The range 1..2 sends two playList requests, for page 1 and page 2, and each one adds all
        // of its data items to playBeans.
        val pageIndex = 1
        (pageIndex..2).forEach {

            api.playList(
                it,
                object : IBaseRequestImp<PlayBean> {
                    override fun onRequestSuccess(playBean: PlayBean) {
                        playBeans.addAll(playBean.data)
                        playBeanRecyclerAdapter.notifyDataSetChanged()
                    }
                })
        }


    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<NestedScrollView>(R.id.scrollview).scrollTo(0,0)
        // autoRefresh fires the listener set in initView, which clears both lists and reloads
        // them, so every resume fetches history and both pages again.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the fragment is shown again after being hidden, it only scrolls back to the top,
        // and unlike onResume it does not reload data.
        if(!hidden){
            requireView().findViewById<NestedScrollView>(R.id.scrollview).scrollTo(0,0)

        }
    }


    /**
     * Both adapters are lateinit, so initView must run before initData or the refresh listener
     * uses them.
     */
    private lateinit var hisPlayBeanRecyclerAdapter: RecyclerAdapter<PlayDetailBean>

    private lateinit var playBeanRecyclerAdapter: RecyclerAdapter<PlayBean.DataBean>
    private fun initView() {

        hisPlayBeanRecyclerAdapter = object : RecyclerAdapter<PlayDetailBean>(hisPlayBeans) {
            override fun bindData(
                holder: RecyclerViewHolder,
                item: PlayDetailBean,
                position: Int
            ) {
                val findViewById = holder.findViewById<ImageView>(R.id.video_img)
                holder.setText(R.id.name_tv, item.name)
                // The image address is a fixed host prefix with item.pic appended.
                GlideUtils.loadRoundCenterImage(
                    findViewById,
                    "https://media.example" + item.pic
                )
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_video
            }

        }
        // History uses a horizontal layout with adapter_video items, while the grid below uses
        // three columns with data_video items.
        RecyUtils.setRyLayoutManagerHor(
            requireView().findViewById<RecyclerView>(R.id.historyRecy),
            mContext
        )
        requireView().findViewById<RecyclerView>(R.id.historyRecy).adapter =
            hisPlayBeanRecyclerAdapter
        hisPlayBeanRecyclerAdapter.setOnItemClickListener { view, position ->

        }

        playBeanRecyclerAdapter = object : RecyclerAdapter<PlayBean.DataBean>(playBeans) {
            override fun bindData(
                holder: RecyclerViewHolder,
                item: PlayBean.DataBean,
                position: Int
            ) {
                val findViewById = holder.findViewById<ImageView>(R.id.video_img)
                holder.setText(R.id.name_tv, item.name)
                GlideUtils.loadRoundCenterImage(
                    findViewById,
                    "https://media.example" + item.pic
                )
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.data_video
            }

        }
        RecyUtils.setRyLaSpanCount(
            requireView().findViewById<RecyclerView>(R.id.dataRecy),
            mContext, 3
        )
        requireView().findViewById<RecyclerView>(R.id.dataRecy).adapter = playBeanRecyclerAdapter
        playBeanRecyclerAdapter.setOnItemClickListener { view, position ->

        }
        // Clearing both lists before initData keeps reloaded results from stacking on earlier
        // ones. Because the requests are asynchronous, finishRefresh runs right after they are
        // sent, not when their data arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener({

            hisPlayBeans.clear()
            playBeans.clear()
            initData()
            it.finishRefresh()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_video_teach_layout
    }

    @OnClick(R.id.search_machine_tv, R.id.more_tv)
    fun onViewClicked(view: View) {
        when(view.id) {
        }
    }
}
