package com.example.l7_firetv.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

class APKDownloader(private val context: Context) {

    /**
     * Enqueues the download into the app's external files folder as lucky.apk, the file that
     * SplashActivity.updateApplication installs, and returns the download's id.
     */
    fun downloadFile(url: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalFilesDir(context, null, "lucky.apk")
        val downloadManager = context.getSystemService(DownloadManager::class.java)
        // enqueue returns the id at once, and the download itself goes on in the system's download
        // service.
        return downloadManager.enqueue(request)
    }
}
