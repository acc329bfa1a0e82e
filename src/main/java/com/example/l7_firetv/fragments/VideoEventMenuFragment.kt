/*
 * Fills the event column of the video screen's side menu from eventResponse, and makes a click on
 * an event switch the stream that is playing. Each successful answer builds a new
 * VideoEventMenuAdapter, marks lastSelectedEventPosition as selected and passes the adapter to
 * MainActivity through setVideoEventMenuAdapter. A click moves both the stored position and the
 * adapter's highlight, then calls onChangeVideo, which VideoFragment sets to its play.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.adapters.VideoEventMenuAdapter
import com.example.l7_firetv.databinding.FragmentVideoEventMenuBinding

class VideoEventMenuFragment : Fragment() {
    lateinit var binding: FragmentVideoEventMenuBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoEventMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        activity.getViewModel().eventResponse.observe(this) {
            if (it.isSuccessful) {
                // The adapter starts at lastSelectedEventPosition, so the menu highlights the
                // event that is already playing.
                val videoEventMenuAdapter = VideoEventMenuAdapter(it.body()!!, activity.lastSelectedEventPosition)
                binding.rvVideoMenuEvent.adapter = videoEventMenuAdapter
                binding.rvVideoMenuEvent.layoutManager = LinearLayoutManager(binding.rvVideoMenuEvent.context)
                activity.setVideoEventMenuAdapter(videoEventMenuAdapter)
                videoEventMenuAdapter.setOnItemClick { _, position ->
                    activity.lastSelectedEventPosition = position
                    videoEventMenuAdapter.selectedPosition = position
                    // notifyDataSetChanged rebinds every row, so the old highlight clears as the
                    // new one is drawn.
                    videoEventMenuAdapter.notifyDataSetChanged()
                    // This call comes last because play reads lastSelectedEventPosition, which is
                    // set above. It stays null until VideoFragment's onStart sets it, and the ?.
                    // then skips the call.
                    activity.onChangeVideo?.invoke()
                }
            }
        }
    }
}
