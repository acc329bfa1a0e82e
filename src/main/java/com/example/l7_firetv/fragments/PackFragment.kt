/*
 * Shows the packs from the view model's packResponse in a horizontal RecyclerView, restores the
 * last chosen pack and reacts to focus and clicks. On start it sets the activity background to the
 * view model's selectedImage and turns off focus changes on the activity's video pack menu
 * adapter. A click stores the position on the activity, resets lastSelectedEventPosition to 0 and
 * fetches events for the pack's _id. Focus updates the title, the description and, while this
 * screen is current, the background.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.l7_firetv.R
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.adapters.PackAdapter
import com.example.l7_firetv.databinding.FragmentPackBinding
import androidx.navigation.fragment.findNavController

class PackFragment : Fragment() {
    lateinit var binding: FragmentPackBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        activity.setBackgroundImage(activity.getViewModel().selectedImage)
        activity.getVideoPackMenuAdapter().setCanChangeFocus(false)

        activity.getViewModel().packResponse.observe(this) {
            if (it.isSuccessful) {
                val data = it.body()!!
                val packAdapter = PackAdapter(data,activity.lastSelectedPackPosition)
                binding.rvPack.adapter = packAdapter
                binding.rvPack.layoutManager = LinearLayoutManager(
                    binding.rvPack.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // Restore the last selected pack once the list has been laid out
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rvPack.scrollToPosition(activity.lastSelectedPackPosition)
                }, 100)
                packAdapter.setOnItemClick { data, position ->
                    activity.lastSelectedPackPosition = position
                    activity.lastSelectedEventPosition = 0
                    activity.fetchEvent(data._id)
                }
                packAdapter.setOnItemFocus { data, position ->
                    if (position <=1){ binding.rvPack.smoothScrollToPosition(0)}
                    // Title and description are set after 100 ms on the main looper. Each focus
                    // change posts its own update, so the text of the most recently focused pack
                    // is the last one shown.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.tvPackTitle.text = data.name
                        binding.tvPackDescription.text = data.description
                    }, 100)
                    if (data.backgroundImage != null){
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        // The background changes only while the pack screen is the current
                        // destination, so a focus event delivered after navigating away leaves the
                        // next screen's background unchanged.
                        if (currentDestination?.id == R.id.packFragment) {
                            activity.setBackgroundImage(data.backgroundImage)
                        }

                    }
                }
            }
        }
        // This scroll is also posted outside the observer, so the saved position is restored even
        // when no successful response is delivered.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rvPack.scrollToPosition(activity.lastSelectedPackPosition)
        }, 100)
    }
}
