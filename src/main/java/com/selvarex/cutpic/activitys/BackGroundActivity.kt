/*
 * Lets the user set a picture, decoded from a file path passed in the launch intent, over a chosen
 * background and export the result as an image. Five tabs pick a source list. initData fills the
 * shared backGrList from the matching drawable or colour array, and the horizontal RecyclerView
 * adapter renders it, reading itemIndex to choose between colour swatches and Glide-loaded
 * thumbnails. Tapping an item paints imgLayout's background, and the export button captures
 * imgLayout on the main thread and writes it on the IO dispatcher. getLayoutId must assign
 * viewBinding, and initView must create backGrAdapter, before initData runs.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.BackgrBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActBackgroundLayoutBinding
import com.selvarex.cutpic.utils.RecyUtils
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.baserecycler.RecyclerAdapter
import com.selvarex.cutpic.utils.baserecycler.RecyclerViewHolder
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.ToastUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackGroundActivity : LibBaseActivity() {
    /**
     * Created in initView. initData notifies it, so calling initData before initView would throw
     * an uninitialized-property error.
     */
    private lateinit var backGrAdapter: RecyclerAdapter<BackgrBean>
    private lateinit var viewBinding: ActBackgroundLayoutBinding
    /**
     * Refilled by initData and indexed by position in both the adapter and the item click
     * listener. Every entry carries either a drawable id or a colour, with the other left null.
     */
    private var backGrList = arrayListOf<BackgrBean>()
    private var file: File? = null
    /**
     * Position of the selected tab, kept in step with backGrList. bindData and the item click read
     * it to decide whether entries are colours (index 2) or drawables.
     */
    private var itemIndex = 0
    /**
     * Toggled by taps on imgLayout. Starting from true, the first tap passes false to setEditable
     * and the second passes true again.
     */
    private  var isEnd =true
    var bitmap: Bitmap? = null

    companion object {
        /**
         * The path is stored under the IMGPATH key, which initView reads back to decode the
         * picture.
         */
        fun startActivity(context: Context, imgPath: String) {
            val intent = Intent(context, BackGroundActivity::class.java)
            intent.putExtra("IMGPATH", imgPath)
            context.startActivity(intent)
        }
    }

    /**
     * initView must run first because it builds backGrAdapter, which initData notifies. itemIndex
     * is 0 here, so the first tab's list is shown.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {

        initView()
        initData(itemIndex)

    }

    /**
     * Drawable ids per tab: hotArr, prospectArr and sceneryArr hold 20 each and newestArr holds
     * 19. colorList holds 10 colour ints for tab 2.
     */
    private val hotArr = arrayOf<Int>(
        R.drawable.bg_image01,
        R.drawable.bg_image02,
        R.drawable.bg_image03,
        R.drawable.bg_image04,
        R.drawable.bg_image05,
        R.drawable.bg_image06,
        R.drawable.bg_image07,
        R.drawable.bg_image08,
        R.drawable.bg_image09,
        R.drawable.bg_image10,
        R.drawable.bg_image11,
        R.drawable.bg_image12,
        R.drawable.bg_image13,
        R.drawable.bg_image14,
        R.drawable.bg_image15,
        R.drawable.bg_image16,
        R.drawable.bg_image17,
        R.drawable.bg_image18,
        R.drawable.bg_image19,
        R.drawable.bg_image20,
    )
    private val prospectArr = arrayOf<Int>(
        R.drawable.bg_image21,
        R.drawable.bg_image22,
        R.drawable.bg_image23,
        R.drawable.bg_image24,
        R.drawable.bg_image25,
        R.drawable.bg_image26,
        R.drawable.bg_image27,
        R.drawable.bg_image28,
        R.drawable.bg_image29,
        R.drawable.bg_image30,
        R.drawable.bg_image31,
        R.drawable.bg_image32,
        R.drawable.bg_image33,
        R.drawable.bg_image34,
        R.drawable.bg_image35,
        R.drawable.bg_image36,
        R.drawable.bg_image37,
        R.drawable.bg_image38,
        R.drawable.bg_image39,
        R.drawable.bg_image40,
    )
    private val sceneryArr = arrayOf<Int>(
        R.drawable.bg_image41,
        R.drawable.bg_image42,
        R.drawable.bg_image43,
        R.drawable.bg_image44,
        R.drawable.bg_image45,
        R.drawable.bg_image46,
        R.drawable.bg_image47,
        R.drawable.bg_image48,
        R.drawable.bg_image49,
        R.drawable.bg_image50,
        R.drawable.bg_image51,
        R.drawable.bg_image52,
        R.drawable.bg_image53,
        R.drawable.bg_image54,
        R.drawable.bg_image55,
        R.drawable.bg_image56,
        R.drawable.bg_image57,
        R.drawable.bg_image58,
        R.drawable.bg_image59,
        R.drawable.bg_image60,
    )
    private val newestArr = arrayOf<Int>(
        R.drawable.bg_image61,
        R.drawable.bg_image62,
        R.drawable.bg_image63,
        R.drawable.bg_image64,
        R.drawable.bg_image65,
        R.drawable.bg_image66,
        R.drawable.bg_image67,
        R.drawable.bg_image68,
        R.drawable.bg_image69,
        R.drawable.bg_image70,
        R.drawable.bg_image71,
        R.drawable.bg_image72,
        R.drawable.bg_image73,
        R.drawable.bg_image74,
        R.drawable.bg_image75,
        R.drawable.bg_image76,
        R.drawable.bg_image77,
        R.drawable.bg_image78,
        R.drawable.bg_image79,
    )
    private val colorList = arrayOf<Int>(
        Color.WHITE,
        Color.BLACK,
        Color.BLUE,
        Color.GRAY,
        Color.GREEN,
        Color.RED,
        Color.YELLOW,
        Color.MAGENTA,
        Color.CYAN,
        Color.LTGRAY,
    )

    /**
     * Rebuilds backGrList for a tab index by wrapping each id in a BackgrBean: images as (img,
     * null) and colours as (null, color). The first notify empties the view before refilling. An
     * index outside 0 to 4 leaves the list empty. For index 2, ten beans with a null img are added
     * and the adapter shows ten swatches.
     */
    private fun initData(itemIndex: Int) {

        backGrList.clear()
        backGrAdapter.notifyDataSetChanged()
        when (itemIndex) {
            0 -> {
                hotArr.forEach {
                    backGrList.add(BackgrBean(it,null))
                }
            }
            1 -> {
                prospectArr.forEach {
                    backGrList.add(BackgrBean(it,null))
                }
            }
            2 -> {
                colorList.forEach {
                    backGrList.add(BackgrBean(null,it))
                }
            }
            3 -> {
                newestArr.forEach {
                    backGrList.add(BackgrBean(it,null))
                }
            }
            4 -> {
                sceneryArr.forEach {
                    backGrList.add(BackgrBean(it,null))
                }
            }

        }
        backGrAdapter.notifyDataSetChanged()

    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        val imgPath = intent.getStringExtra("IMGPATH")
        // The decoded bitmap is kept in the public bitmap field as well as being shown in
        // imageView.
        bitmap = BitmapFactory.decodeFile(imgPath)
        viewBinding.imageView.setImageBitmap(bitmap!!)
        viewBinding.imgLayout.setOnClickListener {
          isEnd=!(isEnd)
            viewBinding.imageView.setEditable(isEnd)
        }
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.exportClick.setOnClickListener {
            // Editing is turned off before the layout is captured, but isEnd is not updated, so a
            // later tap on imgLayout toggles from its earlier value.
            viewBinding.imageView.setEditable(false)
            // The save runs on the IO dispatcher; the toast and finish are posted back to Main
            // afterwards.
            // The layout is drawn on the main thread; only the file is written off it.
            val layoutBitmap = SaveUtils.getViewBitmap(viewBinding.imgLayout)
            // Launching in lifecycleScope ties both the save and the nested Main launch to the
            // activity's lifecycle, so they are cancelled if it is destroyed first. The file name
            // is the current time in epoch milliseconds.
            lifecycleScope.launch(Dispatchers.IO) {
                SaveUtils.savePhotoToSDCard(
                    mContext,
                    layoutBitmap,
                    Constants.outPutPath,
                    System.currentTimeMillis().toString()
                )
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showShort(mContext, "已保存至相册")
                    finish()
                }
            }
        }
        // The tabs are added before the listener is attached, so adding them does not trigger
        // initData. The initial list comes from onBaseCreate instead.
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("热门"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("自定义"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("颜色"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("最新"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("风景"))

        viewBinding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {

                // The tab position becomes itemIndex, so tabs must be added in the order
                // initData's branches expect: 0 and 1 image lists, 2 colours, 3 newestArr, 4
                // sceneryArr.
                itemIndex = tab.position
                initData(itemIndex)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        backGrAdapter =
            object : RecyclerAdapter<BackgrBean>(backGrList) {
                override fun bindData(
                    holder: RecyclerViewHolder,
                    item: BackgrBean,
                    position: Int
                ) {
                    // Branches on the current itemIndex rather than on which bean field is null.
                    // This works because initData runs right after every change to itemIndex.
                    val bgImg = holder.findViewById<ImageView>(R.id.adapterImg)

                    if (itemIndex==2){
                        // Clearing the image drops any thumbnail left on a recycled view, so the
                        // colour background shows through.
                        bgImg.setImageResource(0)
                        bgImg.setBackgroundColor(item.color!!)
                    }else{
                        // White sits behind the thumbnail and shows around the 10 px rounded
                        // corners that Glide applies after centre-cropping.
                        bgImg.setBackgroundColor(Color.WHITE)
                        Glide.with(mContext).load(item.img)
                            .apply(
                                RequestOptions()
                                    .transform(
                                        CenterCrop(), RoundedCorners(10)
                                    )
                            )
                            .into(bgImg)
                    }


                }

                override fun getLayoutIdType(viewType: Int): Int {

                    // Every item uses the same layout, whatever the viewType is.
                    return R.layout.adapter_back

                }
            }


        //横向
        RecyUtils.setRyLayoutManagerHor(viewBinding.recyclerView, mContext)
        viewBinding.recyclerView.adapter = backGrAdapter
        // Setting the choice as imgLayout's background puts it inside the view that export
        // captures. Colours go through setBackgroundColor and drawables through
        // setBackgroundResource, chosen by itemIndex.
        backGrAdapter.setOnItemClickListener { view, i ->

            if (itemIndex==2){viewBinding.imgLayout.setBackgroundColor(backGrList[i].color!!)
            }else{
                viewBinding.imgLayout.setBackgroundResource(backGrList[i].img!!)
            }


        }

    }

    override fun getLayoutId(): View {

        // viewBinding is assigned only here, so this must run before initView touches any bound
        // view.
        viewBinding = ActBackgroundLayoutBinding.inflate(layoutInflater)

        return viewBinding.root
    }

}
