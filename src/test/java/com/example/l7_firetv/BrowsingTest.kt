/*
 * Drives the browsing path through the real activities under Robolectric against ApiStub: parent
 * packs, packs, events, the player and its side menus. Each test starts the app logged in through
 * Host, then clicks or focuses rows and runs the main looper until the expected row count or
 * destination appears. The names, links and keys it asserts are ApiStub's data. The helpers are
 * extensions on MainActivity, so each test reads as a sequence of steps on the screen.
 */
package com.example.l7_firetv

import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.C
import androidx.recyclerview.widget.RecyclerView
import com.example.l7_firetv.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowsingTest {

    @Before
    fun startServer() {
        // Host keeps the stub once started, so later tests reuse the same server.
        Host.startStub()
    }

    private fun MainActivity.at() = navController.currentDestination?.id

    /** The list once it shows the given number of items. */
    private fun MainActivity.list(id: Int, count: Int): RecyclerView {
        val list = findViewById<RecyclerView>(id)
        // childCount counts laid-out rows, not adapter items, which matches here only because
        // these lists fit on the screen.
        Host.waitUntil { list.childCount == count }
        return list
    }

    /**
     * Each row's root view must be a TextView, otherwise this throws ClassCastException.
     */
    private fun RecyclerView.names() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    private fun MainActivity.open(list: RecyclerView, position: Int, destination: Int) {
        list.getChildAt(position).performClick()
        Host.waitUntil { at() == destination }
        // Idling after the destination changes runs the new fragment's start, so its observers
        // have delivered before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logged in, on the events of the first pack of the first parent pack. */
    private fun startOnEvents(): MainActivity {
        val main = Host.startLoggedIn()
        main.open(main.list(R.id.rvParentPack, 2), 0, R.id.packFragment)
        main.open(main.list(R.id.rvPack, 2), 0, R.id.eventFragment)
        return main
    }

    /**
     * Any missing link in this chain fails the test with NullPointerException.
     */
    private fun MainActivity.playing() = playerView!!.player!!.currentMediaItem!!.localConfiguration!!

    @Test
    fun parentPacksListedFocusShowsOneAndClickOpensItsPacks() {
        val main = Host.startLoggedIn()
        val parentPacks = main.list(R.id.rvParentPack, 2)
        assertEquals(listOf("Sports", "Movies"), parentPacks.names())

        parentPacks.getChildAt(0).requestFocus()
        assertEquals("Sports", main.findViewById<TextView>(R.id.tvParentPackTitle).text)
        assertEquals("Live matches and highlights", main.findViewById<TextView>(R.id.tvParentPackDescription).text)
        // Host's Picasso handler records every requested URI, so the focused pack's background
        // shows up here as its full file link.
        Host.waitUntil { "https://files.example/api/file/get/sports_bg.jpg" in Host.pictures }

        main.open(parentPacks, 1, R.id.packFragment)
        assertEquals(1, main.lastSelectedParentPackPosition)
        assertEquals(listOf("Classics"), main.list(R.id.rvPack, 1).names())
    }

    @Test
    fun packsListedFocusShowsOneAndClickOpensItsEvents() {
        val main = Host.startLoggedIn()
        main.open(main.list(R.id.rvParentPack, 2), 0, R.id.packFragment)
        val packs = main.list(R.id.rvPack, 2)
        assertEquals(listOf("Football", "Tennis"), packs.names())

        packs.getChildAt(1).requestFocus()
        // The pack title updates after focus asynchronously, so the test waits here instead of
        // asserting at once as it does for parent packs.
        Host.waitUntil { main.findViewById<TextView>(R.id.tvPackTitle).text == "Tennis" }
        assertEquals("Every open tournament", main.findViewById<TextView>(R.id.tvPackDescription).text)

        main.open(packs, 1, R.id.eventFragment)
        assertEquals(1, main.lastSelectedPackPosition)
        assertEquals(listOf("Open final"), main.list(R.id.rvEvent, 1).names())
    }

    @Test
    fun eventClickPlaysItsStreamWithItsKeysAndUserAgent() {
        val main = startOnEvents()
        assertEquals(listOf("Derby", "Final"), main.list(R.id.rvEvent, 2).names())
        main.open(main.list(R.id.rvEvent, 2), 0, R.id.videoFragment)

        val item = main.playing()
        assertEquals("https://stream.example/derby/manifest.mpd", item.uri.toString())
        val drm = item.drmConfiguration!!
        assertEquals(C.CLEARKEY_UUID, drm.scheme)
        assertEquals("L7Player/1.0", drm.licenseRequestHeaders["User-Agent"])
        // The licence is the base64 text after "base64," in the data: URI, decoded back to JSON.
        val licence = String(Base64.decode(drm.licenseUri.toString().substringAfter("base64,"), Base64.DEFAULT))
        // The kid and k values are the ApiStub event's hex keys written as unpadded base64url, 22
        // characters each for 16 bytes.
        assertEquals(
            """{"keys":[{"kty":"oct","kid":"ASNFZ4mrze8BI0VniavN7w","k":"_ty6mHZUMhD-3LqYdlQyEA"}],"type":"temporary"}""",
            licence
        )

        val playerView = main.playerView!!
        playerView.hideController()
        // A D-pad press while the controller is hidden must bring the controller back.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        Host.waitUntil { playerView.isControllerFullyVisible }
    }

    @Test
    fun videoMenuSwitchesEventAndBackClosesIt() {
        val main = startOnEvents()
        main.open(main.list(R.id.rvEvent, 2), 0, R.id.videoFragment)
        val menuButton = main.findViewById<View>(R.id.ibVerticalMenu)
        menuButton.performClick()
        assertEquals(View.VISIBLE, main.getFlPackMenu().visibility)
        assertEquals(View.VISIBLE, main.getFlEventMenu().visibility)

        // Clicking the second event calls onChangeVideo, which plays the event at position 1.
        main.list(R.id.rvVideoMenuEvent, 2).getChildAt(1).performClick()
        assertEquals("https://stream.example/final/manifest.mpd", main.playing().uri.toString())

        // A pack of the menu brings its own events into the event menu.
        main.list(R.id.rvVideoMenuPack, 2).getChildAt(1).performClick()
        // The event menu must first shrink to the one event of the chosen pack.
        main.list(R.id.rvVideoMenuEvent, 1).getChildAt(0).performClick()
        assertEquals("https://stream.example/open/manifest.mpd", main.playing().uri.toString())

        // The first back press closes the menu and returns focus to its button, and the second
        // leaves the video screen.
        main.onBackPressed()
        assertTrue(menuButton.isFocused)
        Host.waitUntil { main.getFlPackMenu().visibility == View.INVISIBLE }
        assertEquals(R.id.videoFragment, main.at())
        main.onBackPressed()
        assertFalse(main.at() == R.id.videoFragment)
    }
}
