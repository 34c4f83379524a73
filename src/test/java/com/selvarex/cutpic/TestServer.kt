package com.selvarex.cutpic

import android.provider.Settings
import com.luck.picture.lib.utils.DoubleUtils
import com.selvarex.stub.StubServer
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The stand-in server of stubs/server on the port the build points every address at (pom.xml). */
object TestServer {
    private var server: HttpServer? = null

    fun start() {
        // Robolectric's device has no ANDROID_ID, which ContrastBackend takes as the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        if (server != null) return // serving, or stopped by offline
        try {
            server = StubServer.start(18787)
        } catch (e: BindException) {
            // already serving (started by an earlier test class)
        }
    }

    /** Runs [block] with the server stopped (connections refused), then serves again with fresh state. */
    fun offline(block: () -> Unit) {
        start()
        server!!.stop(0)
        try {
            block()
        } finally {
            server = StubServer.start(18787)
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
