/*
 * Plays one event's DASH stream under ClearKey DRM with ExoPlayer and lets the side menus switch
 * it. onStart hides the top bar, passes its PlayerView and two callbacks to MainActivity, builds a
 * new player and plays the event at lastSelectedEventPosition. onStop releases that player, so
 * each start of the fragment gets its own. play turns the event's hex keys into a licence through
 * base64Url. It sends the licence, manifest and segment requests through one data source factory
 * that carries the event's user agent. Later switches arrive through onChangeVideo, which reuses
 * the same player.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.databinding.FragmentVideoBinding

class VideoFragment : Fragment() {
    lateinit var binding: FragmentVideoBinding
    /**
     * Non-null from onStart until onStop, and play's !! depends on that.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        activity.setIsTopBarShowed(false)
        activity.playerView = binding.playerView
        // This adapter is the one that VideoPackMenuFragment registered through
        // setVideoPackMenuAdapter.
        activity.getVideoPackMenuAdapter().setCanChangeFocus(true)
        // VideoEventMenuFragment calls this after an event click, and the closure plays on this
        // fragment's player.
        activity.onChangeVideo = { play(activity) }
        // Moves focus back to the menu button; the tests see this on the first back press from the
        // open menu.
        activity.onChangeVideoButton = { binding.ibVerticalMenu.requestFocus() }

        binding.ibVerticalMenu.setOnClickListener {
            activity.getFlPackMenu().visibility = View.VISIBLE
            activity.getFlEventMenu().visibility = View.VISIBLE
            activity.showVideoMenu()
        }

        // A new player on every start pairs with the release in onStop.
        player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = player
        play(activity)
    }

    /**
     * Plays the event at lastSelectedEventPosition: its DASH manifest, with a ClearKey licence made
     * from its keys, and its user agent on the HTTP requests.
     */
    private fun play(activity: MainActivity) {
        // Throws if eventResponse has no value, if its body is null or if the position is outside
        // the list.
        val event = activity.getViewModel().eventResponse.value!!.body()!![activity.lastSelectedEventPosition]
        // A ClearKey licence is JSON with each kid and key, given here in hex, in unpadded base64url.
        val keys = event.keys.joinToString(",") {
            """{"kty":"oct","kid":"${base64Url(it.kid)}","k":"${base64Url(it.key)}"}"""
        }
        // Example: a 16-byte kid written as 32 hex digits becomes 24 base64 characters ending in
        // "==", and 22 once the padding is dropped.
        val licence = """{"keys":[$keys],"type":"temporary"}"""
        val mediaItem = MediaItem.Builder()
            .setUri(event.mpdUrl)
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID)
                    .setLicenseUri("data:application/json;base64," + Base64.encodeToString(licence.toByteArray(), Base64.NO_WRAP))
                    .setForceDefaultLicenseUri(true)
                    .setLicenseRequestHeaders(mapOf("User-Agent" to event.userAgent))
                    .build()
            )
            .build()
        // The licence comes from its data: URI, the manifest and segments over HTTP.
        val dataSourceFactory = DefaultDataSource.Factory(
            requireContext(),
            DefaultHttpDataSource.Factory().setUserAgent(event.userAgent)
        )
        val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        // DefaultDataSource can read data: URIs, which a plain DefaultHttpDataSource cannot, so
        // the DRM requests can load the inline licence.
        drmSessionManagerProvider.setDrmHttpDataSourceFactory(dataSourceFactory)
        val mediaSource = DefaultMediaSourceFactory(dataSourceFactory)
            .setDrmSessionManagerProvider(drmSessionManagerProvider)
            .createMediaSource(mediaItem)
        // setMediaSource replaces the current item, so a switch needs no new player.
        player!!.setMediaSource(mediaSource)
        player!!.prepare()
        player!!.play()
    }

    private fun base64Url(hex: String): String {
        // Each pair of hex digits becomes one byte: "7f" gives 127 and "ff" gives 255, which
        // toByte stores as -1. A non-hex pair throws NumberFormatException, and a trailing single
        // digit is parsed by itself.
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // URL_SAFE uses - and _ in place of + and /. NO_PADDING drops the trailing =, and NO_WRAP
        // keeps the output on one line. Example: the bytes 01 02 give "AQI".
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    override fun onStop() {
        super.onStop()
        // Releasing frees the decoder and the DRM session, and setting null stops any reuse of the
        // released player.
        player?.release()
        player = null
    }
}
