/*
 * Robolectric tests that run SplashActivity against a local HTTP server on Host.port. Each test
 * starts the splash, then waits on the checking text, its colour or a dialog before asserting on
 * prefs, views, DownloadManager requests and the next started activity. The @Before hook starts
 * that server for every test. The refusal test stops it and binds its own server to the same port,
 * so it must stop that server in finally. installOlderVersion has to run before startSplash so the
 * check made at start sees the changed version.
 */
package com.example.l7_firetv

import android.app.DownloadManager
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.activities.SplashActivity
import com.example.l7_firetv.utils.ApplicationPrefs
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun startServer() {
        Host.startStub()
    }

    private fun checking(splash: SplashActivity) = splash.findViewById<TextView>(R.id.tvChecking)

    /** The installed app is older than the server's version. */
    private fun installOlderVersion() {
        val app = RuntimeEnvironment.getApplication()
        // Changes the versionName that Robolectric reports for the app's own package, so the
        // splash finds a version other than the server's.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
    }

    private fun updateDialog(): android.app.Dialog {
        // The dialog only appears once the asynchronous check ends, and getLatestDialog is null
        // until any dialog exists, hence the safe call.
        Host.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun sameVersionStoresServerLinkAndOpensMain() {
        val splash = Host.startSplash()
        // Seeds the list with any text already shown before the listener attaches, dropping an
        // empty initial text, so a step that ran early is not lost.
        val texts = listOf(checking(splash).text.toString()).filterTo(mutableListOf()) { it.isNotEmpty() }
        checking(splash).doAfterTextChanged { texts.add(it.toString()) }
        Host.waitUntil { "LATEST VERSION AVAILABLE" in texts }
        // An exact list comparison also fails if a step repeats or shows out of order.
        assertEquals(listOf("CHECKING DNS", "CHECKING VERSION", "LATEST VERSION AVAILABLE"), texts)
        assertEquals(1f, splash.findViewById<View>(R.id.ivLogo).alpha)
        // The stored link is the one in the server's DNS answer.
        assertEquals("http://localhost:${Host.port}/", ApplicationPrefs(splash).dnsUrl)
        assertEquals(MainActivity::class.java.name, Host.nextActivity(splash).component?.className)
    }

    @Test
    fun refusedDnsOrVersionTurnsItsTextRedAndHidesProgress() {
        Host.stopStub()
        val refusing = HttpServer.create(InetSocketAddress(Host.port), 0)
        // A length of -1 sends no body, and every path gets 403, so the DNS request fails first.
        refusing.createContext("/") { it.sendResponseHeaders(403, -1); it.close() }
        refusing.start()
        try {
            val splash = Host.startSplash()
            // Red text is the only signal that the check has stopped, so the test waits on the
            // colour rather than on the text.
            Host.waitUntil { checking(splash).currentTextColor == Color.RED }
            assertEquals("CHECKING DNS", checking(splash).text.toString())
            assertEquals(View.INVISIBLE, splash.findViewById<View>(R.id.pbDownload).visibility)
            assertNull(ApplicationPrefs(splash).dnsUrl)

            // The DNS answer points at this server, which refuses the version.
            refusing.createContext("/dns") {
                // The content length is the byte count of the encoded body.
                val body = "{\"dns\":\"http://localhost:${Host.port}/\"}".toByteArray()
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.write(body)
                it.close()
            }
            val second = Host.startSplash()
            Host.waitUntil { checking(second).currentTextColor == Color.RED }
            assertEquals("CHECKING VERSION", checking(second).text.toString())
            assertEquals(View.INVISIBLE, second.findViewById<View>(R.id.pbDownload).visibility)
        } finally {
            // A delay of 0 frees the port at once, before the next test starts its own server.
            refusing.stop(0)
        }
    }

    @Test
    fun otherVersionOffersUpdateAndCancelOrBackOpensMain() {
        installOlderVersion()
        val splash = Host.startSplash()
        Host.waitUntil { checking(splash).text == "NEW VERSION AVAILABLE" }
        updateDialog().findViewById<Button>(R.id.btnCancel).performClick()
        // Reading nextStartedActivity takes the intent off the shadow's queue, so the later assert
        // sees only the one started by Back.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        splash.showUpdateDialog()
        ShadowDialog.getLatestDialog().onBackPressed()
        // Runs the work queued on the main looper by the back press before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun updateDownloadsApkAndInstallsNothingThatIsNotSignedLikeTheApp() {
        installOlderVersion()
        val splash = Host.startSplash()
        updateDialog().findViewById<Button>(R.id.btnUpdate).performClick()

        val downloads = shadowOf(splash.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("https://downloads.example/api/file/update/download.apk", request.uri.toString())
        val apk = File(splash.getExternalFilesDir(null), "lucky.apk")
        assertEquals(apk.path, request.destination.path)

        // Content that is not a package, followed by a successful status, should end the activity
        // without starting any other.
        apk.writeText("not a package")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        Host.waitUntil { splash.isFinishing }
        assertNull(shadowOf(splash).nextStartedActivity)

        // A failed download ends the polling and goes on to the main screen, as Cancel does.
        splash.updateApplication()
        // The retry queues a second request, at index 1.
        shadowOf(downloads.getRequest(1)).status = DownloadManager.STATUS_FAILED
        assertEquals(MainActivity::class.java.name, Host.nextActivity(splash).component?.className)
    }
}
