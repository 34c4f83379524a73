/*
 * Lets the user place a cut-out image, decoded from a file path passed in the launching intent,
 * over a background picked from a horizontal list of drawables, then export the result as a PNG.
 * The companion's startActivity puts the path under "IMGPATH", and initView reads it back.
 * onBaseCreate runs initView, which builds the adapter and wires the clicks, and then initData,
 * which fills the shared list. Export draws imgLayout to a bitmap on the main thread, saves it on
 * the IO dispatcher, then returns to the main thread to open SaveActivity and close this screen.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.BackgrBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActBackcolorLayoutBinding
import com.selvarex.cutpic.utils.RecyUtils
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.baserecycler.RecyclerAdapter
import com.selvarex.cutpic.utils.baserecycler.RecyclerViewHolder
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackColorActivity : LibBaseActivity() {
    lateinit var viewBinding: ActBackcolorLayoutBinding
    /**
     * Created in initView, shown when export starts and cancelled only once the saved file is
     * found on disk.
     */
    internal var loadDialog: Dialog? = null

    /**
     * The same list object is handed to the adapter, so initData refills it in place rather than
     * replacing it.
     */
    private var backGrList = ArrayList<BackgrBean>()


    /**
     * Drawable ids become list items in this order, so a clicked position indexes straight back
     * into this sequence.
     */
    private val hotArr =
        arrayOf(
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
            R.drawable.bg_image79
        )

    /**
     * Order matters: initView assigns backGrAdapter, and initData then calls notifyDataSetChanged
     * on it, which would fail on the uninitialized lateinit property if the calls were swapped.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        // Clearing first means a repeat call rebuilds the 79 items instead of appending another
        // 79.
        backGrList.clear()
        for (img in hotArr) {
            backGrList.add(BackgrBean(img, null))
        }
        backGrAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        // Null when the activity was started without this extra.
        val extra = intent.getStringExtra("IMGPATH")
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        // Keeps the loading dialog from being dismissed by a tap outside it while the save is
        // running.
        loadDialog!!.setCanceledOnTouchOutside(false)
        // The starting background matches the first list item.
        viewBinding.saveLayout.setBackgroundResource(R.drawable.bg_image01)
        // decodeFile returns null when the file cannot be decoded, which leaves the image view
        // empty.
        val decodeFile = BitmapFactory.decodeFile(extra)
        viewBinding.imageView.setImageBitmap(decodeFile)
        initBackAdapter()
        RecyUtils.setRyLayoutManagerHor(viewBinding.recyclerView, mContext)
        viewBinding.recyclerView.adapter = backGrAdapter
        // Both layouts get the chosen background; imgLayout is the view that export draws, so its
        // background is what lands in the PNG.
        backGrAdapter.setOnItemClickListener { _, i ->
            viewBinding.saveLayout.setBackgroundResource(backGrList[i].img!!)
            viewBinding.imgLayout.setBackgroundResource(backGrList[i].img!!)
        }
        viewBinding.exportClick.setOnClickListener() {
            viewBinding.imageView.setEditable(false)

            loadDialog!!.show()
            // Render the composed layout on the main thread, save it off the main thread, then open
            // the result on the main thread
            val bitmap = SaveUtils.getViewBitmap(viewBinding.imgLayout)
            // Runs on lifecycleScope, so the save and the follow-up UI step are cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                // Millisecond timestamp as the file name, e.g. 1234567890123 becomes
                // outPutPath/1234567890123.png below.
                val fileName = System.currentTimeMillis().toString()
                SaveUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, fileName)
                // The path is rebuilt here and must match the name savePhotoToSDCard writes; if it
                // does not, exists() is false and the next step does nothing.
                val file = File(Constants.outPutPath + "/" + fileName + ".png")
                LogUtils.e("paht=====" + file.absolutePath)
                // Dialog and activity calls must run on the main thread, hence the switch back.
                lifecycleScope.launch(Dispatchers.Main) {
                    // When the file is missing, the dialog stays open and no screen is opened.
                    if (file.exists()) {
                        loadDialog!!.cancel()
                        // Passes the saved path and the value 3 to SaveActivity, then finish
                        // removes this screen from the back stack.
                        SaveActivity.startActivity(mContext, file.absolutePath, 3)
                        finish()
                    }
                }


            }
        }
        viewBinding.backClick.setOnClickListener() {
            finish()
        }
    }


    /**
     * Assigned only by initBackAdapter, which initView calls before the adapter is attached or
     * notified.
     */
    private lateinit var backGrAdapter: RecyclerAdapter<BackgrBean>
    private fun initBackAdapter() {
        backGrAdapter = object : RecyclerAdapter<BackgrBean>(backGrList) {
            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_back
            }

            override fun bindData(
                holder: RecyclerViewHolder,
                item: BackgrBean,
                position: Int
            ) {
                // Each row shows a white background behind the image while Glide loads the
                // drawable id, center-cropped and then rounded with a radius of 10.
                val depthViewImg: ImageView = holder.findViewById(R.id.adapterImg)
                depthViewImg.setBackgroundColor(Color.WHITE)
                Glide.with(mContext)
                    .load(item.img)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        )
                    )
                    .into(depthViewImg)
            }
        }
    }

    override fun getLayoutId(): View {
        // viewBinding is assigned only here, so every other use of it relies on this call having
        // happened first.
        viewBinding = ActBackcolorLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    companion object {
        /**
         * The "IMGPATH" key must match the one initView reads.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, BackColorActivity::class.java)
            intent.putExtra("IMGPATH", imgUrl)
            context.startActivity(intent)
        }
    }
}
