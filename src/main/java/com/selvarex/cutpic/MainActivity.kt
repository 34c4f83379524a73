/*
 * Hosts the app's bottom-tab screen: three fragments share the mainFrg container and are switched
 * by hiding them all, then showing or lazily adding one. The Mine tab needs a stored apptoken;
 * without it the login screen opens and the Home tab is shown instead. A separate button leads
 * through a photo picker into the puzzle editor, and Back must be pressed twice within three
 * seconds to close the screen.
 */
package com.selvarex.cutpic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.selvarex.cutpic.activitys.login.LoginActivity
import com.selvarex.cutpic.cons.Constants
import com.selvarex.cutpic.databinding.ActMainLayoutBinding
import com.selvarex.cutpic.fragments.HomeFragment
import com.selvarex.cutpic.fragments.MineFragment
import com.selvarex.cutpic.fragments.ResourceFragment
import com.selvarex.cutpic.utils.ActivityManager
import com.selvarex.cutpic.utils.GlideEg
import com.selvarex.cutpic.utils.JudgeUtils
import com.selvarex.lib_base.LibBaseActivity
import com.selvarex.lib_base.utils.SPUtil

class MainActivity : LibBaseActivity(){
    private var mHomeFragment: HomeFragment? = null
    private var mResourceFragment: ResourceFragment? = null
    private var mMineFragment: MineFragment? = null
    private lateinit var viewBinding: ActMainLayoutBinding
    /**
     * True for three seconds after a first Back press; a second press in that window finishes the
     * activity.
     */
    private var hasPressedBack = false

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        ActivityManager.addActivity(this)
        setFragment(0)
        initClick()
    }

    private fun initClick() {
        viewBinding.dcimClick.setOnClickListener {
            // The album opens only when JudgeUtils.judge returns true; otherwise the click does
            // nothing.
            val isPhotoTrue = JudgeUtils.judge(mContext)
            if (isPhotoTrue){
                puzzle()
            }
        }
        viewBinding.homeRb.setOnClickListener {
            setFragment(0)
        }
        // The video and share tabs both show ResourceFragment.
        viewBinding.videoRb.setOnClickListener {
            setFragment(1)

        }
        viewBinding.shareRb.setOnClickListener {
            setFragment(1)

        }
        viewBinding.mineRb.setOnClickListener {
            setFragment(2)
        }
    }

    private fun puzzle() {
        // Lets the user pick up to nine photos, then passes the selection to the puzzle editor,
        // which saves its result under Constants.outPutPath and reports back with request code
        // 103.
        EasyPhotos.createAlbum(
            this,
            false, GlideEg.getInstance()
        ).setCount(9).setPuzzleMenu(false)
            .setFileProviderAuthority("com.selvarex.camera.fileProvider")
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    EasyPhotos.startPuzzleWithPhotos(
                        this@MainActivity, photos,
                        Constants.outPutPath,"AlbumBuilder", 103,
                        false,GlideEg.getInstance()
                    )
                }
            })
    }

    /**
     * Each fragment is created once and kept, and later visits only show it, so its state and
     * views survive tab switches. Index 0 is Home, 1 is Resource and 2 is Mine; any other value
     * hides everything and shows nothing.
     */
    private fun setFragment(indexId:Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // 先隐藏所有fragment
        mHomeFragment?.let { transaction.hide(it) }
        mResourceFragment?.let { transaction.hide(it) }
        mMineFragment?.let { transaction.hide(it) }
        // With an empty token the Mine tab is refused: login opens, the Home radio button is
        // checked again and Home is shown in the same transaction, so the screen is not left with
        // every fragment hidden.
        if (indexId == 2 && TextUtils.isEmpty(SPUtil.getString(mContext,"apptoken","apptoken_key"))){
            LoginActivity.startActivity(mContext)
            viewBinding.homeRb.isChecked = true
            if (mHomeFragment == null) {
                mHomeFragment = HomeFragment()
                transaction.add(R.id.mainFrg, mHomeFragment!!)
            }else{
                transaction.show(mHomeFragment!!)
            }
            transaction.commit()
            return
        }
        when (indexId) {
            0 -> if (mHomeFragment == null) {
                mHomeFragment = HomeFragment()
                transaction.add(R.id.mainFrg, mHomeFragment!!)
            }else{
                transaction.show(mHomeFragment!!)
            }
            1 -> if (mResourceFragment == null) {
                mResourceFragment = ResourceFragment()
                transaction.add(R.id.mainFrg, mResourceFragment!!)
            }else{
                transaction.show(mResourceFragment!!)
            }
            2 -> if (mMineFragment == null) {
                mMineFragment = MineFragment()
                transaction.add(R.id.mainFrg, mMineFragment!!)
            }else{
                transaction.show(mMineFragment!!)
            }
        }
        transaction.commit()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasPressedBack) {
                finish()
            } else {
                hasPressedBack = true
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show()
                // Clears the flag after 3000 ms, so presses further apart than that each just show
                // the toast again.
                Handler().postDelayed({
                    hasPressedBack = false
                }, 3000)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object{
        fun startActivity(context: Context){
            context.startActivity(Intent(context,MainActivity::class.java))
        }
    }

    override fun getLayoutId(): View {
        // initClick and setFragment read the lateinit viewBinding, so this inflation must run
        // before onBaseCreate or they throw.
        viewBinding = ActMainLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
