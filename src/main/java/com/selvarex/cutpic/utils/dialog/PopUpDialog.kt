package com.selvarex.cutpic.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * Dialogs showing a layout at a gravity, on a see-through window without a title.
 */
object PopUpDialog {

    /**
     * Full screen width, at gravity (e.g. Gravity.BOTTOM or CENTER).
     */
    fun btmMatchLog(context: Context, layoutRes: Int, gravity: Int): Dialog {
        return create(context, layoutRes, gravity, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * As wide as its content, at gravity.
     */
    fun btmWrapLog(context: Context, layoutRes: Int, gravity: Int): Dialog {
        return create(context, layoutRes, gravity, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun create(context: Context, layoutRes: Int, gravity: Int, width: Int): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutRes)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setGravity(gravity)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
