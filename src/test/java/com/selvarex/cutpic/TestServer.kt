package com.selvarex.cutpic

import android.provider.Settings
import com.luck.picture.lib.utils.DoubleUtils
import com.selvarex.stub.StubServer
import java.net.BindException
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The stand-in server of stubs/server on the port the build points every address at (pom.xml). */
object TestServer {
    fun start() {
        // Robolectric's device has no ANDROID_ID, which ContrastBackend takes as the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        try {
            StubServer.start(18787)
        } catch (e: BindException) {
            // already serving (started by an earlier test class)
        }
    }

    /** PictureSelector ignores a tap within 600 ms of its last one, kept across tests in a static. */
    fun allowPickerTap() = DoubleUtils::class.java.getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    /** Runs the main looper until [done] holds: network and IO work finish on other threads. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting")
    }
}
