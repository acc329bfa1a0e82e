/*
 * Hosts the app's single screen: a navigation host for the login, pack, event and video
 * destinations, plus side frames for discounts and notifications and a two-column video menu.
 * onCreate attaches the four menu fragments, builds the view model from six repositories and
 * observes each response. onStart gets the NavController, builds the logout dialog, starts a
 * parent-pack fetch and wires the top-bar buttons. Fetches go through the view model with the
 * stored access token; their observers hide the progress bar, move the navigation graph forward,
 * or, in most cases, call logoutClient on a failed response. Boolean flags record which overlay is
 * open, so onBackPressed closes that overlay before falling back to normal back navigation.
 */
package com.example.l7_firetv.activities

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.example.l7_firetv.MainViewModel
import com.example.l7_firetv.MainViewModelFactory
import com.example.l7_firetv.R
import com.example.l7_firetv.adapters.VideoEventMenuAdapter
import com.example.l7_firetv.adapters.VideoPackMenuAdapter
import com.example.l7_firetv.databinding.ActivityMainBinding
import com.example.l7_firetv.fragments.DiscountZoneFragment
import com.example.l7_firetv.fragments.NotificationFragment
import com.example.l7_firetv.fragments.VideoEventMenuFragment
import com.example.l7_firetv.fragments.VideoPackMenuFragment
import com.example.l7_firetv.model.Client
import com.example.l7_firetv.model.ParentPack
import com.example.l7_firetv.repository.ClientRepository
import com.example.l7_firetv.repository.DiscountRepository
import com.example.l7_firetv.repository.EventRepository
import com.example.l7_firetv.repository.NotificationRepository
import com.example.l7_firetv.repository.PackRepository
import com.example.l7_firetv.repository.ParentPackRepository
import com.example.l7_firetv.utils.ApplicationPrefs
import com.squareup.picasso.Picasso

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onStart, not onCreate, and then read by the response observers, the key dispatch
     * and the button handlers; as a lateinit it throws if any of them runs before onStart.
     */
    lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainViewModel

    /**
     * Rebuilt by initLogoutDialog on every onStart, so this always points to the most recently
     * built dialog.
     */
    private lateinit var dialog: Dialog

    // Menu
    private lateinit var discountZoneFragment: DiscountZoneFragment
    private lateinit var notificationFragment: NotificationFragment
    /**
     * The four menu fragments are created once in onCreate and placed into their frames; of these,
     * only the pack menu fragment is exposed through a getter.
     */
    private lateinit var videoPackMenuFragment: VideoPackMenuFragment
    private lateinit var videoEventMenuFragment: VideoEventMenuFragment

    // Player
    var playerView: PlayerView? = null

    // Menu State
    private var isDiscountFrameShowed = false
    /**
     * Each overlay flag is set when its panel animates in and cleared by onBackPressed. That
     * method checks them in the order discount, notification, video menu and clears only one per
     * back press.
     */
    private var isNotificationFrameShowed = false
    private var isVideoMenuShowed = false
    /**
     * Changed only through setIsTopBarShowed, which keeps this flag and the navbar visibility in
     * step.
     */
    private var isTopBarShowed = false

    // CallBacks
    var onChangeVideo: (() -> Unit)? = null
    /**
     * onChangeVideoButton is invoked by onBackPressed when the video menu closes; while it is
     * null, nothing extra runs. onChangeVideo is not invoked inside this class.
     */
    var onChangeVideoButton: (() -> Unit)? = null

    // Video List Adapter
    var lastSelectedParentPackPosition = 0
    /**
     * fetchPack resets lastSelectedPackPosition to 0. The other two positions are not changed
     * inside this class.
     */
    var lastSelectedPackPosition = 0
    var lastSelectedEventPosition = 0
    /**
     * Both adapters are lateinit, so their getters throw until the matching setter has been
     * called.
     */
    private lateinit var videoPackMenuAdapter: VideoPackMenuAdapter
    private lateinit var videoEventMenuAdapter: VideoEventMenuAdapter

    fun getViewModel(): MainViewModel {
        return viewModel
    }

    fun getIsDiscountFrameShowed(): Boolean {
        return isDiscountFrameShowed
    }

    fun getIsTopBarShowed(): Boolean {
        return isTopBarShowed
    }

    fun setIsTopBarShowed(showed: Boolean) {
        isTopBarShowed = showed
        // INVISIBLE rather than GONE keeps the navbar's layout space, so the views around it do
        // not shift when it is toggled.
        if (isTopBarShowed) binding.clNavbar.visibility = View.VISIBLE
        else binding.clNavbar.visibility = View.INVISIBLE
    }

    fun getVideoPackMenuAdapter(): VideoPackMenuAdapter {
        return videoPackMenuAdapter
    }

    fun setVideoPackMenuAdapter(videoPackMenuAdapter: VideoPackMenuAdapter) {
        this.videoPackMenuAdapter = videoPackMenuAdapter
    }

    fun getVideoEventMenuAdapter(): VideoEventMenuAdapter {
        return videoEventMenuAdapter
    }

    fun setVideoEventMenuAdapter(videoEventMenuAdapter: VideoEventMenuAdapter) {
        this.videoEventMenuAdapter = videoEventMenuAdapter
    }

    fun getVideoPackMenu(): VideoPackMenuFragment {
        return videoPackMenuFragment
    }

    fun getFlPackMenu(): View {
        return binding.flPackMenu
    }

    fun getFlEventMenu(): View {
        return binding.flEventMenu
    }

    /**
     * Reads the parent-pack list held by the view model.
     */
    fun getAllParentPackList(): List<ParentPack> {
        return viewModel.allParentPackResponse
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initiate Fragments
        discountZoneFragment = DiscountZoneFragment()
        notificationFragment = NotificationFragment()
        videoPackMenuFragment = VideoPackMenuFragment()
        videoEventMenuFragment = VideoEventMenuFragment()

        // commit schedules the transaction rather than running it at once, which is why the frames
        // can be replaced here before setContentView attaches the layout that contains them.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flDiscountZone, discountZoneFragment)
            replace(R.id.flNotification, notificationFragment)
            replace(R.id.flPackMenu, videoPackMenuFragment)
            replace(R.id.flEventMenu, videoEventMenuFragment)
        }.commit()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each repository is given the activity as its context.
        val clientRepository = ClientRepository(this)
        val parentPackRepositoy = ParentPackRepository(this)
        val packRepository = PackRepository(this)
        val eventRepository = EventRepository(this)
        val discountRepository = DiscountRepository(this)
        val notificationRepository = NotificationRepository(this)
        val viewModelFactory = MainViewModelFactory(
            clientRepository,
            parentPackRepositoy,
            packRepository,
            eventRepository,
            discountRepository,
            notificationRepository
        )
        // ViewModelProvider hands back the same MainViewModel for this activity across
        // configuration changes, so the factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        // A successful login stores the token first, because the parent-pack, discount and
        // notification fetches below each read it back from prefs. Navigation then moves from
        // login to the main graph.
        viewModel.clientLoginResponse.observe(this) { response ->
            if (response.isSuccessful) {
                val token = response.body()?.token.toString()
                ApplicationPrefs(this).editAccessToken(token)

                navigateToParentPack()
                binding.pbFetch.visibility = View.INVISIBLE

                fetchParentPack()
                fetchDiscount()
                fetchNotification()

            } else {
                Log.d("Response", response.code().toString())
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }

        // Both branches navigate to login, because logoutClient has already removed the local
        // token before this response arrives.
        viewModel.clientLogoutResponse.observe(this) { response ->
            if (response.isSuccessful) {
                Log.d("Response", response.body().toString())
                navigateToLogin()
                binding.pbFetch.visibility = View.INVISIBLE
            } else {
                Log.d("Response", response.code().toString())
                navigateToLogin()
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }

        // On failure, logoutClient returns at once if no token is stored, so repeated failures do
        // not send repeated logout requests.
        viewModel.parentPackResponse.observe(this) { response ->
            if (response.isSuccessful) {
                Log.d("Response", response.body().toString())
                binding.pbFetch.visibility = View.INVISIBLE

                fetchDiscount()
                fetchNotification()

            } else {
                Log.d("Response", response.code().toString())
                logoutClient()
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }

        viewModel.packResponse.observe(this) { response ->
            if (response.isSuccessful) {
                // Navigation happens only from the parent-pack screen, so a repeated pack response
                // while already on the pack screen does not push a second copy.
                if (navController.currentDestination?.id == R.id.parentPackFragment) {
                    navController.navigate(R.id.navigateParentPackToPack)
                }
                Log.d("Response", response.body().toString())
                binding.pbFetch.visibility = View.INVISIBLE
            } else {
                Log.d("Response", response.code().toString())
                logoutClient()
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }

        viewModel.eventResponse.observe(this) { response ->
            if (response.isSuccessful) {
                // Same guard as for packs: navigate to events only when the pack screen is
                // current.
                if (navController.currentDestination?.id == R.id.packFragment) {
                    navController.navigate(R.id.navigatePackToEvent)
                }
                Log.d("Response", response.body().toString())
                binding.pbFetch.visibility = View.INVISIBLE
            } else {
                Log.d("Response", response.code().toString())
                logoutClient()
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }

        viewModel.discountResponse.observe(this) { response ->
            if (response.isSuccessful) {
                // The success branch leaves the progress bar alone, since fetchDiscount never
                // shows it.
                Log.d("Response", response.body().toString())
            } else {
                Log.d("Response", response.code().toString())
                logoutClient()
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }

        viewModel.notifactionResponse.observe(this) { response ->
            if (response.isSuccessful) {
                Log.d("notification", response.body().toString())
            } else {
                Log.d("Response", response.code().toString())
                logoutClient()
                binding.pbFetch.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * onStart runs each time the activity becomes visible again, so the dialog is rebuilt, parent
     * packs are refetched and every listener is reattached each time.
     */
    override fun onStart() {
        super.onStart()

        // Turn off display timeout
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Needs the content view that onCreate set, since the NavHost lives in that layout.
        navController = findNavController(R.id.fragmentContainerView)

        initLogoutDialog()
        // Does nothing until a token is stored. On a first launch the parent packs are therefore
        // fetched from the login observer instead.
        fetchParentPack()

        // Set Menu listener

        binding.btnLogout.setOnClickListener {
            dialog.show()
        }

        // The panel is moved in by an animation with fillAfter, so it stays at the animation's end
        // position. After 100 ms, focus goes to the panel's btnFocusTrap so D-pad input lands
        // inside the panel.
        binding.btnDiscount.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_left_on)
            binding.flDiscountZone.startAnimation(animation)
            animation.fillAfter = true
            isDiscountFrameShowed = true
            val buttonTrap = binding.flDiscountZone.findViewById<Button>(R.id.btnFocusTrap)
            Handler(Looper.getMainLooper()).postDelayed({
                buttonTrap.requestFocus(buttonTrap.id)
            }, 100)
        }

        binding.btnNotif.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_right_on)
            binding.flNotification.startAnimation(animation)
            animation.fillAfter = true
            isNotificationFrameShowed = true
            val buttonTrap = binding.flNotification.findViewById<Button>(R.id.btnFocusTrap)
            Handler(Looper.getMainLooper()).postDelayed({
                buttonTrap.requestFocus(buttonTrap.id)
            }, 100)
        }

        // When not on the parent-pack screen, this delegates to onBackPressed, which first closes
        // any open overlay and otherwise pops one destination. From the event screen, one press
        // therefore returns to the pack screen, not all the way to parent packs.
        binding.btnPack.setOnClickListener {
            if (navController.currentDestination?.id != R.id.parentPackFragment) {
                onBackPressed()
            }
        }

        // These two animation objects are shared by all four buttons; when focus moves between
        // buttons, one button starts the scale-out while the next starts the scale-in.
        val mainMenuAnimIn = AnimationUtils.loadAnimation(this, R.anim.main_menu_scale_in)
        val mainMenuAnimOut= AnimationUtils.loadAnimation(this, R.anim.main_menu_scale_out)

        binding.btnPack.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.btnPack.startAnimation(mainMenuAnimIn)
                mainMenuAnimIn.fillAfter = true
            }
            else {
                binding.btnPack.startAnimation(mainMenuAnimOut)
                mainMenuAnimOut.fillAfter = true
            }
        }
        binding.btnDiscount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.btnDiscount.startAnimation(mainMenuAnimIn)
                mainMenuAnimIn.fillAfter = true
            } else {
                binding.btnDiscount.startAnimation(mainMenuAnimOut)
                mainMenuAnimOut.fillAfter = true
            }
        }
        binding.btnNotif.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.btnNotif.startAnimation(mainMenuAnimIn)
                mainMenuAnimIn.fillAfter = true
            } else {
                binding.btnNotif.startAnimation(mainMenuAnimOut)
                mainMenuAnimOut.fillAfter = true
            }
        }
        binding.btnLogout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.btnLogout.startAnimation(mainMenuAnimIn)
                mainMenuAnimIn.fillAfter = true
            } else {
                binding.btnLogout.startAnimation(mainMenuAnimOut)
                mainMenuAnimOut.fillAfter = true
            }
        }
    }

    /**
     * dismiss() closes the dialog's window, and the same dialog shows again on every logout click
     * until initLogoutDialog runs again on the next start.
     */
    fun initLogoutDialog() {
        dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_logout)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_update)
        dialog.findViewById<Button>(R.id.btnLogout).setOnClickListener {
            logoutClient()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Acts only on the video destination with a player attached. Any of the five D-pad keys shows
     * the controller if it is not fully visible. The event is always passed on to super, so the
     * same key also moves focus or drives the shown controls.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Show the player controls on D-pad input
        if (navController.currentDestination?.id == R.id.videoFragment) {
            if (playerView != null) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (playerView!!.isControllerFullyVisible) {

                        } else {
                            playerView!!.showController()
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (playerView!!.isControllerFullyVisible) {

                        } else {
                            playerView!!.showController()
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (playerView!!.isControllerFullyVisible) {

                        } else {
                            playerView!!.showController()
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (playerView!!.isControllerFullyVisible) {

                        } else {
                            playerView!!.showController()
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        if (playerView!!.isControllerFullyVisible) {

                        } else {
                            playerView!!.showController()
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Closes at most one overlay per press, in the priority order discount, notification, video
     * menu; only when none is open does normal back navigation run.
     */
    override fun onBackPressed() {
        // Close Menu
        if(isDiscountFrameShowed) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_left_off)
            binding.flDiscountZone.startAnimation(animation)
            animation.fillAfter = true
            isDiscountFrameShowed = false

            // Focus is handed back to the button that opened the panel after the same 100 ms delay
            // used when opening it.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.btnDiscount.requestFocus(binding.btnDiscount.id)
            }, 100)
        }
        else if (isNotificationFrameShowed) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_right_off)
            binding.flNotification.startAnimation(animation)
            animation.fillAfter = true
            isNotificationFrameShowed = false

            Handler(Looper.getMainLooper()).postDelayed({
                binding.btnNotif.requestFocus(binding.btnDiscount.id)
            },100)
        }
        else if (isVideoMenuShowed) {
            val animationPack = AnimationUtils.loadAnimation(this, R.anim.menu_pack_translate_off)
            val animationEvent = AnimationUtils.loadAnimation(this, R.anim.menu_event_translate_off)
            binding.flPackMenu.startAnimation(animationPack)
            binding.flEventMenu.startAnimation(animationEvent)
            animationPack.fillAfter = true
            animationEvent.fillAfter = true
            isVideoMenuShowed = false

            // Lets the current fragment react to the menu closing before the frames are hidden.
            onChangeVideoButton?.invoke()
            // Hiding is delayed 800 ms, because making the frames invisible at once would cut off
            // the slide-out animation.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.flPackMenu.visibility = View.INVISIBLE
                binding.flEventMenu.visibility = View.INVISIBLE
            }, 800)
        }
        else {
            super.onBackPressed()
        }
    }

    private fun fetchParentPack() {
        // isItConnected only checks that a token is stored, and the String cast below relies on
        // that same check.
        if (isItConnected()) {
            binding.pbFetch.visibility = View.VISIBLE
            val token = ApplicationPrefs(this).getAccessToken() as String
            viewModel.getAllParentPack(token)
        }
    }

    private fun fetchDiscount() {
        if (isItConnected()) {
            val token = ApplicationPrefs(this).getAccessToken() as String
            viewModel.getDiscount(token)
        }
    }

    private fun fetchNotification() {
        if (isItConnected()) {
            val token = ApplicationPrefs(this).getAccessToken() as String
            viewModel.getAllNotification(token)
        }
    }

    /**
     * Example: after browsing pack 3 of one parent, choosing another parent pack sets the position
     * back to 0 before the request is sent. The result arrives through the packResponse observer,
     * which then navigates to the pack screen.
     */
    fun fetchPack(parentID: String) {
        if (isItConnected()) {
            binding.pbFetch.visibility = View.VISIBLE
            lastSelectedPackPosition = 0
            val token = ApplicationPrefs(this).getAccessToken() as String
            viewModel.getAllPack(token, parentID)
        }
    }

    /**
     * The result arrives through the eventResponse observer, which moves from the pack screen to
     * the event screen.
     */
    fun fetchEvent(packID: String) {
        if (isItConnected()) {
            binding.pbFetch.visibility = View.VISIBLE
            val token = ApplicationPrefs(this).getAccessToken() as String
            viewModel.getAllEvent(token, packID)
        }
    }

    /**
     * Navigates only from the login destination; anywhere else this does nothing, so a repeated
     * login response does not navigate twice.
     */
    fun navigateToParentPack() {
        if (navController.currentDestination?.id == R.id.loginFragment) {
            navController.navigate(R.id.navigateLoginToMain)
        }
    }

    /**
     * Each of the three browse screens has its own action back to login. From any other
     * destination, such as the video screen or login itself, nothing happens.
     */
    fun navigateToLogin() {
        when (navController.currentDestination?.id) {
            R.id.parentPackFragment -> {
                navController.navigate(R.id.navigateParentPackToMain)
            }
            R.id.packFragment -> {
                navController.navigate(R.id.navigatePackToMain)
            }
            R.id.eventFragment -> {
                navController.navigate(R.id.navigateEventToMain)
            }
        }
    }

    /**
     * Returns true whenever an access token is stored in ApplicationPrefs; it makes no network
     * check.
     */
    fun isItConnected() : Boolean {
        if (ApplicationPrefs(this).getAccessToken() == null) return false
        return true
    }

    /**
     * The result is handled by the clientLoginResponse observer in onCreate, which hides the
     * progress bar shown here.
     */
    fun loginClient(code: String) {
        binding.pbFetch.visibility = View.VISIBLE
        viewModel.loginClient(Client.ClientRequest(code))
    }

    /**
     * The token is read before it is removed, because the logout request still has to send it. It
     * is cleared at once, so later fetches stop even if the request fails, and a later logout
     * without a token does nothing.
     */
    fun logoutClient() {
        if (!isItConnected()) return
        binding.pbFetch.visibility = View.VISIBLE
        val token = ApplicationPrefs(this).getAccessToken() as String
        viewModel.logoutClient(token)
        ApplicationPrefs(this).removeAccessToken()
    }

    /**
     * Records the selection in the view model, then builds the URL by appending the image name to
     * a fixed base path. Picasso loads it asynchronously and replaces ivBG when the download
     * finishes.
     */
    fun setBackgroundImage(image: String) {
        viewModel.selectedImage(image)
        val baseUrl = "https://files.example/api/file/get/"
        val imageUrl = baseUrl + image

        Picasso.get()
            .load(imageUrl)
            .into(binding.ivBG)
    }

    /**
     * The counterpart of the video-menu branch of onBackPressed: setting the flag makes the next
     * back press slide both frames out. After 100 ms, focus goes to the event menu frame.
     */
    fun showVideoMenu() {
        val animationPack = AnimationUtils.loadAnimation(this, R.anim.menu_pack_translate_on)
        val animationEvent = AnimationUtils.loadAnimation(this, R.anim.menu_event_translate_on)
        binding.flPackMenu.startAnimation(animationPack)
        binding.flEventMenu.startAnimation(animationEvent)
        animationPack.fillAfter = true
        animationEvent.fillAfter = true
        isVideoMenuShowed = true

        Handler(Looper.getMainLooper()).postDelayed({
            binding.flEventMenu.requestFocus(binding.flEventMenu.id)
        }, 100)
    }
}
