/*
 * Lists the .jpg and .png files from the output directory in a three-column grid of rounded
 * thumbnails, and opens a tapped image in a full-screen viewer. initView builds the adapter over
 * resourceList, and initData then refills that same list in place and calls notifyDataSetChanged,
 * so the adapter must exist before initData runs. initData runs when the view is created and again
 * on every resume, so newly saved images appear when the user comes back.
 */
package com.selvarex.cutpic.fragments

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.king.image.imageviewer.ImageViewer
import com.king.image.imageviewer.loader.GlideImageLoader
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.ResurceBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.FrgResourceLayoutBinding
import com.selvarex.cutpic.utils.FileUtils
import com.selvarex.cutpic.utils.RecyUtils
import com.selvarex.cutpic.utils.baserecycler.RecyclerAdapter
import com.selvarex.cutpic.utils.baserecycler.RecyclerViewHolder
import com.selvarex.lib_base.LibBaseFragment
import java.io.File

class ResourceFragment : LibBaseFragment() {
    private lateinit var viewBinding: FrgResourceLayoutBinding
    private lateinit var resourceAdapter: RecyclerAdapter<ResurceBean>
    /**
     * Shared by reference with the adapter and the click handler. It is cleared and refilled
     * rather than replaced, so the adapter keeps seeing the current items.
     */
    private val resourceList = ArrayList<ResurceBean>()

    /**
     * fragment布局文件
     */
    override fun getLayoutId(): View {
        viewBinding = FrgResourceLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * 处理fragment具体数据模块
     *
     * @param savedInstanceState
     */
    override fun viewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        val file = File(Constants.outPutPath)
        // A missing directory returns without touching any visibility, so the views keep whatever
        // state the layout or an earlier call left.
        if (!file.exists()) {
            return
        }
        val filePaths = FileUtils.getFilePaths(Constants.outPutPath, ".jpg", ".png")
        if (filePaths.size >= 1) {
            viewBinding.noDataImg.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.bottomTv.visibility = View.VISIBLE
            // The list is cleared before filling, so repeated resumes do not add the same files
            // twice.
            resourceList.clear()
            filePaths.forEach {
                resourceList.add(ResurceBean(it))
            }
            resourceAdapter.notifyDataSetChanged()
        } else {
            viewBinding.noDataImg.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.bottomTv.visibility = View.GONE
        }
    }

    private fun initView() {
        resourceAdapter = object : RecyclerAdapter<ResurceBean>(resourceList) {
            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_home_text
            }

            override fun bindData(
                holder: RecyclerViewHolder,
                item: ResurceBean,
                position: Int,
            ) {
                val mHeadImg =
                    holder.findViewById<ImageView>(R.id.adapterImg)
                // Loads from the stored file path, center-cropping first and then rounding the
                // corners with a radius of 20 pixels.
                Glide.with(mContext)
                    .load(item.img)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(20)
                            ))
                    .into(mHeadImg)
            }

        }
        RecyUtils.setRyLaSpanCount(viewBinding.recyclerView, mContext, 3)
        viewBinding.recyclerView.adapter = resourceAdapter

        resourceAdapter.setOnItemClickListener { view, position ->
            val play = ArrayList<String>()
            // Only the tapped image is passed, so the viewer shows a single picture and does not
            // page through the others.
            play.add(resourceList[position].img)
            ImageViewer.load(play)
                .imageLoader(GlideImageLoader())
                .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .start(this, view)
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }
}
