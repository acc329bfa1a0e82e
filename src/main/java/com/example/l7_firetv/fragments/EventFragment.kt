/*
 * Shows the events of the chosen pack as a horizontal list built from the shared view model's
 * event response. Choosing an event records its position on the activity and opens the video
 * screen.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.l7_firetv.R
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.adapters.EventAdapter
import com.example.l7_firetv.databinding.FragmentEventBinding

class EventFragment : Fragment() {
    lateinit var binding: FragmentEventBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This fragment must be hosted by MainActivity, or this cast throws.
        val activity = (activity as MainActivity)
        // The video screen hides the top bar; back here it shows again.
        activity.setIsTopBarShowed(true)

        activity.getViewModel().eventResponse.observe(this) {
            if (it.isSuccessful) {
                // The activity's lastSelectedEventPosition decides which row is drawn as selected,
                // so after returning from the video the last event chosen is marked again.
                val eventAdapter = EventAdapter(it.body()!!, activity.lastSelectedEventPosition)
                binding.rvEvent.adapter = eventAdapter
                binding.rvEvent.layoutManager = LinearLayoutManager(
                    binding.rvEvent.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // The position is stored before navigating so that it is already in place when the
                // list is next built.
                eventAdapter.setOnItemClick { _, position ->
                    activity.lastSelectedEventPosition = position
                    findNavController().navigate(R.id.navigateEventToVideo)
                }
            }
        }
    }
}
