/*
 * Checks MainActivity's routing, login, logout, side panels and navigation buttons under
 * Robolectric against ApiStub. Each test starts through Host.startMain or startLoggedIn and acts
 * through clicks, focus and back presses. It then runs the main looper until the stored token, the
 * destination, a toast or a dialog shows the expected result. The token lives in the application's
 * shared preferences, so a later start in the same test sees it. ApiStub accepts the code 246810
 * and refuses 000000.
 */
package com.example.l7_firetv

import android.os.Looper
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.utils.ApplicationPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() {
        Host.startStub()
    }

    private fun MainActivity.at() = navController.currentDestination?.id

    /**
     * Reads the stored token straight from the shared preferences, not through the activity.
     */
    private fun token() = ApplicationPrefs(RuntimeEnvironment.getApplication()).getAccessToken()

    @Test
    fun routesToLoginWithoutTokenAndToParentPacksWithOne() {
        val first = Host.startMain()
        assertEquals(R.id.loginFragment, first.at())
        // With no token the app opens on login, and the navigation bar stays invisible.
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.clNavbar).visibility)
        Host.logIn(first, "246810")
        Host.waitUntil { token() != null }

        // A second start in the same test finds the token stored by the login and skips the login
        // screen.
        assertEquals(R.id.parentPackFragment, Host.startMain().at())
    }

    @Test
    fun acceptedCodeStoresTokenAndOpensParentPacks() {
        val main = Host.startLoggedIn()
        assertNotNull(token())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.clNavbar).visibility)
    }

    @Test
    fun refusedCodeShowsToastAndLoginWorksAgain() {
        val main = Host.startMain()
        val button = main.findViewById<Button>(R.id.btnLogin)
        Host.logIn(main, "000000")
        // The button stays unclickable while the login request runs and becomes clickable again
        // once the refusal arrives.
        assertFalse(button.isClickable)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(
            "You cannot log in with this account, please contact your service provider.",
            ShadowToast.getTextOfLatestToast()
        )
        assertTrue(button.isClickable)
        assertEquals(R.id.loginFragment, main.at())
        assertNull(token())

        // Back from the background, the old answer shows no toast, and a new refusal shows one.
        ShadowToast.reset()
        // The activity runs through a full background and foreground cycle, so the observer
        // receives the stored refusal again, and that must not show a toast.
        Host.mainController.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ShadowToast.shownToastCount())
        Host.logIn(main, "000000")
        Host.waitUntil { ShadowToast.shownToastCount() > 0 }
        // Idling after the first toast proves that one refusal shows exactly one toast, not one
        // per observer delivery.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun logoutAsksThenClearsTokenAndReturnsToLogin() {
        val main = Host.startLoggedIn()
        val btnLogout = main.findViewById<View>(R.id.btnLogout)
        btnLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Cancel closes the confirmation and keeps the token.
        dialog.findViewById<Button>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        assertNotNull(token())

        btnLogout.performClick()
        dialog.findViewById<Button>(R.id.btnLogout).performClick()
        // The token is gone right after the click, before the wait for the login screen.
        assertNull(token())
        Host.waitUntil { main.at() == R.id.loginFragment }
    }

    @Test
    fun refusedFetchLogsOut() {
        // A token stored before start makes the first fetch fail, and the app logs out by itself.
        ApplicationPrefs(RuntimeEnvironment.getApplication()).editAccessToken("revoked-token")
        val main = Host.startMain()
        Host.waitUntil { main.at() == R.id.loginFragment }
        assertNull(token())

        // Two refused fetches in a row: the second finds the token already gone.
        val again = Host.startLoggedIn()
        Host.stopStub()
        Host.startStub()
        // Both requests go out before either answer arrives, and the wait below holds until both
        // responses are in the view model.
        again.fetchPack("1")
        again.fetchEvent("1")
        Host.waitUntil { again.getViewModel().eventResponse.value != null && again.getViewModel().packResponse.value != null }
        Host.waitUntil { again.at() == R.id.loginFragment }
        assertNull(token())
    }

    @Test
    fun packButtonStepsBackAndMenuButtonsScaleOnFocus() {
        val main = Host.startLoggedIn()
        val parentPacks = main.findViewById<RecyclerView>(R.id.rvParentPack)
        Host.waitUntil { parentPacks.childCount > 0 }
        parentPacks.getChildAt(0).performClick()
        Host.waitUntil { main.at() == R.id.packFragment }
        main.findViewById<View>(R.id.btnPack).performClick()
        // The pack button returns to parent packs at once, without a looper run.
        assertEquals(R.id.parentPackFragment, main.at())

        val buttons = listOf(R.id.btnPack, R.id.btnDiscount, R.id.btnNotif, R.id.btnLogout).map { main.findViewById<View>(it) }
        buttons[0].requestFocus()
        val scaleIn = buttons[0].animation
        assertTrue(scaleIn is ScaleAnimation)
        for (i in 1 until buttons.size) {
            buttons[i].requestFocus()
            // Each newly focused button carries the same scale animation object, and the button it
            // left has a different animation.
            assertSame(scaleIn, buttons[i].animation)
            assertNotSame(scaleIn, buttons[i - 1].animation)
        }
    }

    @Test
    fun discountPanelSlidesInWithTheDiscountAndBackSlidesItOut() {
        val main = Host.startLoggedIn()
        val panel = main.findViewById<View>(R.id.flDiscountZone)
        main.findViewById<View>(R.id.btnDiscount).performClick()
        // The flag turns on at the click, while the panel's content and focus arrive later.
        assertTrue(main.getIsDiscountFrameShowed())
        Host.waitUntil { panel.findViewById<View>(R.id.btnFocusTrap).isFocused }
        assertEquals("20% off the sports pack this month", panel.findViewById<TextView>(R.id.tvDescription).text)
        Host.waitUntil { "https://files.example/api/file/get/discount_qr.png" in Host.pictures }

        main.onBackPressed()
        // Back turns the flag off at once, and focus returns to the discount button after that.
        assertFalse(main.getIsDiscountFrameShowed())
        Host.waitUntil { main.findViewById<View>(R.id.btnDiscount).isFocused }
    }

    @Test
    fun notificationPanelListsThemAndShowsOneInDialog() {
        val main = Host.startLoggedIn()
        main.findViewById<View>(R.id.btnNotif).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rvNotif)
        Host.waitUntil { list.childCount == 2 }

        list.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("New pack", dialog.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Tennis is now in Sports", dialog.findViewById<TextView>(R.id.tvDescription).text)
        // A notification with an icon shows the icon view and loads its picture through Picasso.
        assertEquals(View.VISIBLE, dialog.findViewById<ImageView>(R.id.ivNotif).visibility)
        Host.waitUntil { "https://media.tvprovider.example/api/file/get/tennis.png" in Host.pictures }

        // A notification without an icon hides the icon view.
        list.getChildAt(1).performClick()
        assertEquals("Maintenance", dialog.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.INVISIBLE, dialog.findViewById<ImageView>(R.id.ivNotif).visibility)

        main.onBackPressed()
        Host.waitUntil { main.findViewById<View>(R.id.btnNotif).isFocused }
    }

    @Test
    fun secondScreenButtonMovesToFirstScreenOnce() {
        val main = Host.startMain()
        // Navigating straight to secondFragment skips the routing, and idling creates its view.
        main.navController.navigate(R.id.secondFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val button = main.findViewById<Button>(R.id.btSecond)
        button.performClick()
        assertEquals(R.id.firstFragment, main.at())
        // A second click during the move finds the graph on firstFragment and does nothing.
        button.performClick()
        main.navController.popBackStack()
        // Popping back lands on secondFragment, so the two clicks pushed only one firstFragment
        // entry.
        assertEquals(R.id.secondFragment, main.at())
    }
}
