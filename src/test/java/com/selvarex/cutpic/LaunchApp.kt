package com.selvarex.cutpic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvarex.cutpic.activitys.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as Android does: the launcher activity of the manifest, its main looper run,
 * with the stand-in server on this machine. Prints the screen and the dialog that show.
 * README: mvn -B -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        TestServer.start()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("screen: " + activity.javaClass.name + texts(activity.window.decorView))
        val dialog = ShadowDialog.getLatestDialog()
        println("dialog: " + texts(dialog.window!!.decorView))
        assertTrue(dialog.isShowing)
    }

    private fun texts(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> if (view.text.isNullOrEmpty()) "" else "\n  [" + view.javaClass.simpleName + "] " + view.text
        view is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
