/*
 * Runs the launch screen: it fades in the logo, checks the DNS link and then the app version
 * through SplashViewModel, and either opens MainActivity or offers an update. Control passes along
 * a fixed chain: the animation end calls getDns, the dnsResponse observer calls getVersion, and
 * the versionResponse observer picks navigateToMain or showUpdateDialog. Choosing update downloads
 * an APK by id, polls its status on a background coroutine, and installs it only when its package
 * and signatures match the installed app. A refused DNS or version call leaves the label on that
 * step's name with the progress bar hidden.
 */
package com.example.l7_firetv.activities

import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.l7_firetv.R
import com.example.l7_firetv.SplashViewModel
import com.example.l7_firetv.SplashViewModelFactory
import com.example.l7_firetv.databinding.ActivitySplashBinding
import com.example.l7_firetv.repository.DNSRepository
import com.example.l7_firetv.repository.VersionRepository
import com.example.l7_firetv.utils.APKDownloader
import com.example.l7_firetv.utils.ApplicationPrefs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The factory is needed because SplashViewModel takes constructor arguments, and
        // ViewModelProvider keeps the same instance across configuration changes.
        val dnsRepository = DNSRepository(this)
        val versionRepository = VersionRepository(this)
        val viewModelFactory = SplashViewModelFactory(dnsRepository, versionRepository)
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[SplashViewModel::class.java]

        // Start with hidden logo
        binding.ivLogo.alpha = 0f

        // Initial animation
        binding.ivLogo.animate()
            .setDuration(1500)
            .alpha(1f)
            .withEndAction {
                // Start the DNS check after the animation completes
                viewModel.getDns()
                // The progress bar appears only once the 1500 ms fade has ended and the network
                // checks begin.
                binding.pbDownload.visibility = View.VISIBLE
                setCheckingText(View.VISIBLE, "CHECKING DNS", null);
            }

        // On success, the DNS link is stored before the version check starts; on failure the flow
        // stops here and the progress bar is hidden, as on a refused version check below.
        viewModel.dnsResponse.observe(this) { response ->
            if (response.isSuccessful) {
                // body()?.link.toString() turns a missing body or link into the text "null", and
                // that text is what gets logged and stored.
                Log.d("Response", response.body()?.link.toString())
                val applicationPref = ApplicationPrefs(this)
                applicationPref.dnsUrl = response.body()?.link.toString()
                viewModel.getVersion();
                setCheckingText(View.VISIBLE, "CHECKING VERSION", null);
            } else {
                binding.pbDownload.visibility = View.INVISIBLE
                setCheckingText(View.VISIBLE, "CHECKING DNS", Color.parseColor("#ff0000"));
                Log.d("Response", response.code().toString());
            }
        }

        viewModel.versionResponse.observe(this) { response ->
            binding.pbDownload.visibility = View.VISIBLE;
            if (response.isSuccessful) {
                val packageVersion =
                    packageManager.getPackageInfo(this.packageName, 0).versionName;
                val versionText = response.body()?.version.toString()
                // This is plain string inequality, not an ordering: a server "1.2" against an
                // installed "1.1" opens the update dialog after 1000 ms, while "1.1" against "1.1"
                // goes to MainActivity after 1500 ms.
                if (versionText != packageVersion) {
                    setCheckingText(View.VISIBLE, "NEW VERSION AVAILABLE", Color.parseColor("#FF24A3FF"));
                    Handler(Looper.getMainLooper()).postDelayed({
                        showUpdateDialog();
                    }, 1000);
                } else {
                    setCheckingText(View.VISIBLE, "LATEST VERSION AVAILABLE", null);
                    Handler(Looper.getMainLooper()).postDelayed({
                        navigateToMain();
                    }, 1500)
                }
            } else {
                binding.pbDownload.visibility = View.INVISIBLE
                setCheckingText(View.VISIBLE, "CHECKING VERSION", Color.parseColor("#ff0000"));
                Log.d("Response", response.code().toString())
            }
        }
    }

    /**
     * A null color leaves the label's current color as it is, so a color set by an earlier call
     * stays in place.
     */
    private fun setCheckingText(visibleValue: Int, text: String, color: Int?) {
        binding.tvChecking.visibility = visibleValue;
        binding.tvChecking.text = text;
        if (color != null) {
            binding.tvChecking.setTextColor(color);
        }
    }

    /**
     * Reads the APK's package info without installing it, and returns false for a file that cannot
     * be parsed, a different package name, or missing signatures. The signatures are compared as
     * sets, so order and duplicates don't matter, and true needs the archive's set to equal the
     * installed app's exactly.
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        val pm = packageManager
        val archive = pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != packageName) return false
        val installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val archiveSigs = archive.signatures ?: return false
        val installedSigs = installed.signatures ?: return false
        return archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
    }

    /**
     * finish() drops the splash screen from the back stack, so Back from MainActivity does not
     * return here.
     */
    private fun navigateToMain() {
        val mainActivityIntent = Intent(this, MainActivity::class.java);
        startActivity(mainActivityIntent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


    /**
     * Shows the update prompt at the bottom of the screen. Every way out of it either starts the
     * download or moves on to MainActivity.
     */
    fun showUpdateDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_update)

        // Set gravity to align at the bottom
        dialog.window?.setGravity(Gravity.BOTTOM)

        // Set the background drawable for the dialog
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_update)

        dialog.show()

        // Back or a touch outside cancels the dialog, and that counts as declining the update.
        dialog.setOnCancelListener {
            navigateToMain();
        }

        val updateButton = dialog.findViewById<Button>(R.id.btnUpdate)
        updateButton.setOnClickListener {
            dialog.hide()
            // dismiss(), unlike cancel(), does not fire the cancel listener, so the update path
            // does not also navigate to MainActivity.
            dialog.dismiss()
            binding.pbDownload.visibility = View.VISIBLE
            updateApplication()
        }

        val cancelButton = dialog.findViewById<Button>(R.id.btnCancel)
        cancelButton.setOnClickListener {
            dialog.dismiss();
            navigateToMain();
        }

    }

    /**
     * Starts the download through APKDownloader and uses the returned id to follow that download
     * in DownloadManager.
     */
    fun updateApplication() {
        val url = "https://downloads.example/api/file/update/download.apk"
        val apkDownloader = APKDownloader(this)
        val downloadID = apkDownloader.downloadFile(url);

        // The coroutine runs on IO under lifecycleScope, so polling stops if the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val downloadManager =
                getSystemService(DownloadManager::class.java)
            // Filtering by the single id means each query returns at most one row.
            val query = DownloadManager.Query().setFilterById(downloadID)

            var isDownloading = true
            // The first poll waits one second, and later polls repeat every second after each
            // query.
            delay(1000L)
            // The loop ends on STATUS_SUCCESSFUL, and on STATUS_FAILED or a removed download, which
            // go on to the main screen as Cancel does; paused and unknown states are logged and
            // polled again.
            while (isDownloading) {
                val cursor = downloadManager.query(query)
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                // Zero rows means DownloadManager no longer knows this id, so polling stops and
                // the user is sent on to MainActivity.
                if (cursor.count == 0) isDownloading = false

                while (cursor.moveToNext()) {
                    val status = cursor.getInt(statusIndex)

                    when (status) {
                        DownloadManager.STATUS_PENDING -> {
                            Log.i("DownloadStatus", "Download pending!")
                        }

                        DownloadManager.STATUS_RUNNING -> {
                            Log.i("DownloadStatus", "Download in progress!")
                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            isDownloading = false
                            Log.i("DownloadStatus", "Download complete!")
                            // Download completed, proceed with installing the APK
                            val apkFileName = "lucky.apk"
                            // The file is looked for under a fixed name in the app-specific
                            // external files directory.
                            val file = File(getExternalFilesDir(null), apkFileName)
                            // getUriForFile throws unless a provider with this authority, covering
                            // that directory, is declared for the app.
                            val downloadedApkUri = FileProvider.getUriForFile(
                                this@SplashActivity,
                                this@SplashActivity.packageName + ".fileprovider",
                                file
                            )

                            // Installation is offered only for a file that exists and passes
                            // isSignedLikeThisApp; any other file is just logged.
                            if (file.exists() && isSignedLikeThisApp(file)) {
                                val installIntent = Intent(Intent.ACTION_VIEW)
                                installIntent.setDataAndType(
                                    downloadedApkUri,
                                    "application/vnd.android.package-archive"
                                )
                                // NEW_TASK lets the installer start as its own task, and the read
                                // grant lets it open the content URI.
                                installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                                startActivity(installIntent)
                            } else {
                                Log.i("DownloadStatus", "Downloaded package does not match this app")
                            }
                            // finishAffinity closes the app's activities on both branches, and the
                            // cursor is closed here because return@launch skips the close further
                            // down.
                            finishAffinity()
                            cursor.close()
                            return@launch
                        }

                        DownloadManager.STATUS_PAUSED -> {
                            Log.i("DownloadStatus", "Download paused!")
                        }

                        DownloadManager.STATUS_FAILED -> {
                            isDownloading = false
                            Log.i("DownloadStatus", "Download failed!")
                        }

                        else -> {
                            Log.i("DownloadStatus", "Download is nowhere in sight")
                        }
                    }
                }
                cursor.close()

                delay(1000)
            }
            // Reached only after a failed or missing download; runOnUiThread moves the navigation
            // off the IO thread.
            runOnUiThread { navigateToMain() }
        }
    }

}
