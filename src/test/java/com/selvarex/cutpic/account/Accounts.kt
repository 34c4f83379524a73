package com.selvarex.cutpic.account

import com.selvarex.cutpic.TestServer
import com.velrinex.backend.ContrastBackend
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Test set-up through the app's backend client: accounts on the stand-in server. */
object Accounts {
    fun backend() = ContrastBackend.getInstance(RuntimeEnvironment.getApplication())

    fun newMobile() = "139" + (10_000_000 + (Math.random() * 89_999_999).toLong())

    /** Registers [mobile] and returns its token. */
    fun register(mobile: String, password: String = "pw123"): String = runBlocking {
        backend().register(mobile, password, "test").data!!.token
    }

    /** Runs [action] and returns the code the stand-in server printed for [mobile]. */
    fun codeSentTo(mobile: String, action: () -> Unit): String {
        val out = System.out
        val seen = ByteArrayOutputStream()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); synchronized(seen) { seen.write(b) } }
        }, true))
        try {
            action()
            val pattern = Regex("verification code for $mobile: (\\d{6})")
            var code: String? = null
            TestServer.waitFor { code = pattern.find(synchronized(seen) { seen.toString() })?.groupValues?.get(1); code != null }
            return code!!
        } finally {
            System.setOut(out)
        }
    }
}
