/*
 * A screen that shows act_select_layout and creates no API object; onBaseCreate adds no behaviour
 * of its own. startActivity opens it without extras.
 */
package com.selvarex.cutpic.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selvarex.cutpic.R
import com.selvarex.cutpic.net.Api

class SelectActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SelectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_select_layout
    }

    override fun onApiCreate(): Api? {
        return null
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
    }
}
