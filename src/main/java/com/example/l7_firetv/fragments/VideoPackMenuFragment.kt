/*
 * Fills the pack column of the video screen's side menu from packResponse and turns a click on a
 * pack into a request for that pack's events. Each successful answer builds a new
 * VideoPackMenuAdapter marked at lastSelectedPackPosition and registers it with MainActivity,
 * where VideoFragment enables its focus changes. A click passes only the pack's _id to fetchEvent
 * and changes no stored position.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.adapters.VideoPackMenuAdapter
import com.example.l7_firetv.databinding.FragmentVideoPackMenuBinding

class VideoPackMenuFragment : Fragment() {
    lateinit var binding: FragmentVideoPackMenuBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoPackMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        activity.getViewModel().packResponse.observe(this) {
            if (it.isSuccessful) {
                // A successful answer with a null body throws here, because of the !!.
                val videoPackMenuAdapter = VideoPackMenuAdapter(it.body()!!, activity.lastSelectedPackPosition)
                binding.rvVideoMenuPack.adapter = videoPackMenuAdapter
                binding.rvVideoMenuPack.layoutManager = LinearLayoutManager(binding.rvVideoMenuPack.context)
                activity.setVideoPackMenuAdapter(videoPackMenuAdapter)
                // The position is ignored, so lastSelectedPackPosition keeps the pack chosen on
                // the pack screen.
                videoPackMenuAdapter.setOnItemClick { data, _ ->
                    activity.fetchEvent(data._id)
                }
            }
        }
    }
}
