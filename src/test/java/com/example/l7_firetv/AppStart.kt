package com.example.l7_firetv

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.example.l7_firetv.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start where Robolectric is its host (the README's start command; the test command
 * leaves it out). It does only what Android would do: the API stand-in serves, the launcher
 * activity starts and runs, the activity that it asks for starts. It prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        Host.startStub()
        val splash = Host.startSplash()
        val checking = splash.findViewById<TextView>(R.id.tvChecking)
        // The text may be set before the listener is attached, so the current text is printed
        // first.
        if (checking.text.isNotEmpty()) println("SplashActivity: ${checking.text}")
        checking.doAfterTextChanged { println("SplashActivity: $it") }
        // The peek leaves the intent in place so that nextActivity can take it.
        Host.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, Host.nextActivity(splash)).setup().get()
        // Waits for MainActivity to route away from mainFragment, the graph's start screen.
        Host.waitUntil { main.navController.currentDestination?.id != R.id.mainFragment }
        println("MainActivity: " + main.resources.getResourceEntryName(main.navController.currentDestination!!.id))
    }
}
