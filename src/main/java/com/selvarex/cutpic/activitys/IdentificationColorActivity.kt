/*
 * Shows the photo whose path arrives in the launching intent over a coloured background layout,
 * lets the user choose the background colour from a horizontal list, and saves the composed view
 * at a chosen size. Start-up runs initView, which builds the two dialogs and both adapters, then
 * colorAdapter to fill the colour list, then clickFun to wire the save button. Save opens the size
 * dialog, and a radio button there fills the size list. Tapping a size snapshots the layout,
 * scales and writes it on an IO coroutine, then on Main opens SaveActivity with the saved file's
 * path and finishes.
 */
package com.selvarex.cutpic.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.R
import com.selvarex.cutpic.beans.ColorBean
import com.selvarex.cutpic.beans.SizeBean
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActIdentificationcolorLayoutBinding
import com.selvarex.cutpic.utils.BitmapUtils
import com.selvarex.cutpic.utils.RecyUtils
import com.selvarex.cutpic.utils.SaveUtils
import com.selvarex.cutpic.utils.baserecycler.RecyclerAdapter
import com.selvarex.cutpic.utils.baserecycler.RecyclerViewHolder
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.lib_base.LibBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Description 证件照底色页面
 **/
class IdentificationColorActivity : LibBaseActivity() {

    /**
     * Last scaled bitmap, assigned inside the IO coroutine just before it is written to storage.
     */
    var scaleImgMax: Bitmap? = null
    private var imagePath = ""

    /**
     * Target pixel size copied from the tapped SizeBean and passed to BitmapUtils.ScaleImgMax.
     */
    var saveWidth = 0
    var saveHeight = 0

    private lateinit var colorRecyclerAdapter: RecyclerAdapter<ColorBean>
    private val colorRecyclerList = ArrayList<ColorBean>()
    /**
     * Snapshot of picBackGroundLayout taken after each colour pick.
     */
    private var oldBitmap: Bitmap? = null

    private val sizeRecyclerList = ArrayList<SizeBean>()
    private lateinit var sizeRecyclerAdapter: RecyclerAdapter<SizeBean>
    private lateinit var loadDialog: Dialog

    private lateinit var viewBinding: ActIdentificationcolorLayoutBinding

    /**
     * Created in initView and shown by clickFun, so initView must run before the save button can
     * be tapped.
     */
    lateinit var sizeDialog: Dialog

    override fun getLayoutId(): View {
        viewBinding = ActIdentificationcolorLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The order matters: initView assigns colorRecyclerAdapter and sizeDialog, which colorAdapter
     * and clickFun then use, and running those first would throw
     * UninitializedPropertyAccessException on the lateinit fields.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        initView()
        colorAdapter()
        clickFun()
    }


    private fun clickFun() {

        viewBinding.saveClick.setOnClickListener {
            sizeDialog.show()
        }
    }

    private fun colorAdapter() {
        // Clearing first lets repeated calls rebuild the list instead of appending duplicates;
        // every entry starts unselected.
        colorRecyclerList.clear()
        val colors = arrayOf(
            R.drawable.blue,
            R.drawable.red,
            R.drawable.white,
            R.drawable.blue_white
        )
        // The bound 4 must match the number of drawables in colors.
        for (i in 0 until 4) {
            colorRecyclerList.add(
                ColorBean(
                    colors[i],
                    false
                )
            )
        }
        colorRecyclerAdapter.notifyDataSetChanged()
    }


    /**
     * 设置尺寸相关数据
     */
    private fun sizeData(
        cunTitle: Array<String>,
        cunContent: Array<String>,
        cunWidth: Array<Int>,
        cunHeight: Array<Int>,
    ) {
        // The four arrays are read in parallel by index, and cunTitle sets the count. Three titles
        // give three SizeBeans, so each other array needs at least that many elements or indexing
        // throws. Clearing first makes a category switch replace the list rather than extend it.
        sizeRecyclerList.clear()
        for (i in cunTitle.indices) {
            val sizeBean = SizeBean(
                cunTitle[i], cunContent[i], cunWidth[i], cunHeight[i], false
            )
            sizeRecyclerList.add(sizeBean)
        }
        sizeRecyclerAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        // If the extra is missing, toString on the null result yields the text "null" instead of
        // throwing.
        imagePath = intent.getStringExtra("IMG").toString()
        Glide.with(mContext).load(imagePath).into(viewBinding.imageView)
        loadDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_load, Gravity.CENTER)
        loadDialog.setCanceledOnTouchOutside(false)
        sizeDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_size, Gravity.CENTER)
        sizeDialog.setCanceledOnTouchOutside(false)
        // These views come from the size dialog's content. Each radio button below reloads the
        // size list from a different group of Constants arrays.
        val sizeRecycler = sizeDialog.findViewById<RecyclerView>(R.id.recyclerView)
        val cunButton = sizeDialog.findViewById<RadioButton>(R.id.cunButton)
        val certificateButton = sizeDialog.findViewById<RadioButton>(R.id.certificateButton)
        val examButton = sizeDialog.findViewById<RadioButton>(R.id.examButton)
        val visaButton = sizeDialog.findViewById<RadioButton>(R.id.visaButton)
        cunButton.setOnClickListener {
            sizeData(
                Constants.cunTitle,
                Constants.cunContent,
                Constants.cunWidth,
                Constants.cunHeight
            )
        }
        certificateButton.setOnClickListener {
            sizeData(
                Constants.certificateTitle,
                Constants.certificateContent,
                Constants.certificateWidth,
                Constants.certificateHeight
            )
        }
        examButton.setOnClickListener {
            sizeData(
                Constants.examTitle,
                Constants.examContent,
                Constants.examWidth,
                Constants.examHeight
            )
        }
        visaButton.setOnClickListener {
            sizeData(
                Constants.visaTitle,
                Constants.visaContent,
                Constants.visaWidth,
                Constants.visaHeight
            )
        }
        sizeRecyclerAdapter = object : RecyclerAdapter<SizeBean>(sizeRecyclerList) {
            override fun bindData(holder: RecyclerViewHolder, item: SizeBean, position: Int) {
                holder.setText(R.id.adapterTitle, item.title)
                holder.setText(R.id.adapterContent, item.content)
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_size
            }
        }
        RecyUtils.setRyLayoutManagerHor(sizeRecycler, mContext)
        sizeRecycler.adapter = sizeRecyclerAdapter
        // The layout snapshot is taken before switching to Dispatchers.IO, so the view is read on
        // the main thread and only the scaling and file write run in the background.
        sizeRecyclerAdapter.setOnItemClickListener { view, position ->
            saveWidth = sizeRecyclerList[position].width
            saveHeight = sizeRecyclerList[position].height
            val viewBitmapSave = SaveUtils.getViewBitmap(viewBinding.picBackGroundLayout)
            lifecycleScope.launch(Dispatchers.IO) {
                // The same millisecond name is reused to build the path given to SaveActivity,
                // outPutPath/name.png, so that path only matches if the saved file takes this name
                // with a .png ending.
                val fileName = System.currentTimeMillis().toString()
                scaleImgMax = BitmapUtils.ScaleImgMax(
                    viewBitmapSave, saveWidth, saveHeight
                )
                SaveUtils.savePhotoToSDCard(mContext, scaleImgMax, Constants.outPutPath, fileName)
                // Dismissing the dialog and starting an activity are UI work, so they go back to
                // Main. finish then removes this screen from the back stack.
                lifecycleScope.launch(Dispatchers.Main) {
                    sizeDialog.cancel()
                    SaveActivity.startActivity(mContext, Constants.outPutPath + "/" + fileName + ".png", 3)
                    finish()
                }
            }
        }

        colorRecyclerAdapter = object : RecyclerAdapter<ColorBean>(colorRecyclerList) {
            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_color
            }

            override fun bindData(holder: RecyclerViewHolder, item: ColorBean, position: Int) {
                // item.color is a drawable resource id, which is shown directly in the row's
                // ImageView.
                holder.findViewById<ImageView>(R.id.adapterColor).setImageResource(item.color)
            }

        }
        RecyUtils.setRyLayoutManagerHor(viewBinding.colorRecyclerView, mContext)
        viewBinding.colorRecyclerView.adapter = colorRecyclerAdapter
        // A tap reloads the photo, sets the chosen drawable as the layout background, and keeps a
        // snapshot of the result.
        colorRecyclerAdapter.setOnItemClickListener { view, position ->
            Glide.with(mContext).load(imagePath).into(viewBinding.imageView)
            viewBinding.picBackGroundLayout.setBackgroundResource(
                colorRecyclerList[position].color
            )
            oldBitmap = SaveUtils.getViewBitmap(viewBinding.picBackGroundLayout)
        }
    }

    companion object {
        /**
         * Stores the path under "IMG", the key initView reads back.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, IdentificationColorActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }
}
