package com.example.l7_firetv

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.activities.SplashActivity
import com.example.l7_firetv.utils.ApplicationPrefs
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.ApiStub

/**
 * What Android and the outside world do for the app here: the API stand-in as its server, the
 * picture servers (whose result is the app's own request), the main looper, and the start from the
 * launcher activity.
 */
object Host {
    /**
     * A CopyOnWriteArrayList because Picasso calls canHandleRequest off the main thread while the
     * tests read the list.
     */
    val pictures: MutableList<String> = CopyOnWriteArrayList()
    private var stub: ApiStub? = null
    lateinit var mainController: ActivityController<MainActivity>

    /**
     * The server listens on the port of dns_url, so the app's DNS request reaches it.
     */
    val port: Int get() = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.dns_url)).port

    fun startStub() {
        // Started once and kept across tests until stopStub ends it.
        if (stub == null) stub = ApiStub(port)
    }

    fun stopStub() {
        stub?.stop()
        stub = null
    }

    /** Runs the main looper, and its clock, until the condition holds or ten seconds pass. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            // Fails the test instead of waiting forever.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The sleep lets the server and network threads get on, and idleFor moves the looper
            // clock 100 ms so delayed posts run.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The launcher activity as Android starts it, with Picasso's provider created first. */
    fun startSplash(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        // A crash on the main thread, which would close the app, fails the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, crash -> throw crash }
        // Picasso takes its context from this provider, so the provider has to exist before
        // Picasso is first used.
        Robolectric.setupContentProvider(PicassoProvider::class.java, app.packageName + ".com.squareup.picasso")
        try {
            Picasso.setSingletonInstance(Picasso.Builder(app).addRequestHandler(object : RequestHandler() {
                // add returns true, so this handler claims every request and records its URL. load
                // returns null, so no picture is ever fetched.
                override fun canHandleRequest(data: Request) = pictures.add(data.uri.toString())
                override fun load(request: Request, networkPolicy: Int): Result? = null
            }).build())
        } catch (alreadySet: IllegalStateException) {
        }
        // Drops the URLs recorded by earlier tests.
        pictures.clear()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /** The activity that the splash asks for once its checks pass. */
    fun nextActivity(splash: SplashActivity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent as it returns it.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The app from its start to MainActivity's first screen, with the given token stored. */
    fun startMain(token: String? = null): MainActivity {
        val splash = startSplash()
        // Stored after the splash has run but before MainActivity starts, because MainActivity
        // picks its first screen from the stored token.
        if (token != null) ApplicationPrefs(splash).editAccessToken(token)
        mainController = Robolectric.buildActivity(MainActivity::class.java, nextActivity(splash)).setup()
        val main = mainController.get()
        waitUntil { main.navController.currentDestination?.id != R.id.mainFragment }
        return main
    }

    /** Types the access code on the login screen and sends it. */
    fun logIn(main: MainActivity, code: String) {
        main.findViewById<EditText>(R.id.etLogin).setText(code)
        main.findViewById<Button>(R.id.btnLogin).performClick()
    }

    /** The app started and logged in with a client's code of the stand-in's data, on the parent pack screen. */
    fun startLoggedIn(): MainActivity {
        val main = startMain()
        logIn(main, "246810")
        waitUntil { main.navController.currentDestination?.id == R.id.parentPackFragment }
        return main
    }
}
