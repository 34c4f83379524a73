/*
 * Builds a three-page pager from bindings inflated once and kept in a list, so the adapter only
 * attaches and detaches the same View objects. LibBaseActivity.onCreate calls getLayoutId, which
 * assigns viewBinding, before onBaseCreate, so the binding exists when initPager sets the adapter.
 * The start listener is set on the last page's binding before that page is handed to the pager.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.cutpic.MainActivity
import com.selvarex.cutpic.databinding.ActGuidanceLayoutBinding
import com.selvarex.cutpic.databinding.PagerItemFourBinding
import com.selvarex.cutpic.databinding.PagerItemOneBinding
import com.selvarex.cutpic.databinding.PagerItemTwoBinding
import com.selvarex.lib_base.LibBaseActivity

/**
 * First-run guide: swipeable pages; the last one's start button opens the home screen.
 */
class GuidanceActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActGuidanceLayoutBinding

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, GuidanceActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        initPager()
    }

    private fun initPager() {
        val lastPage = PagerItemFourBinding.inflate(layoutInflater)
        val pages = listOf<View>(
            PagerItemOneBinding.inflate(layoutInflater).root,
            PagerItemTwoBinding.inflate(layoutInflater).root,
            lastPage.root
        )
        // Finishing after starting the home screen removes the guide from the back stack, so Back
        // from there does not return to it.
        lastPage.btnStart.setOnClickListener {
            MainActivity.startActivity(mContext)
            finish()
        }
        viewBinding.mViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // instantiateItem returns the page View itself as the key, so an identity check is
            // enough to match a view to its page.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActGuidanceLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
