/*
 * Shows the parent packs as a horizontal list once the view model's parentPackResponse holds a
 * successful answer, and links focus and clicks on its rows back to MainActivity. onCreateView
 * inflates the binding, and onStart fills it, so onStart needs the view to exist. Each successful
 * answer builds a new ParentPackAdapter that starts at lastSelectedParentPackPosition. Focusing a
 * row changes the title, description and background. A click stores the row's position before it
 * asks for that pack's packs.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.adapters.ParentPackAdapter
import com.example.l7_firetv.databinding.FragmentParentPackBinding

class ParentPackFragment : Fragment() {
    /**
     * Set in onCreateView and read in onStart, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentParentPackBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentParentPackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException if any activity other than MainActivity hosts this
        // fragment.
        val activity = (activity as MainActivity)
        // The top bar is shown here, and VideoFragment's onStart hides it again.
        activity.setIsTopBarShowed(true)

        // The fragment is the owner, so answers are delivered only while it is started, and the
        // latest value arrives as soon as it starts.
        activity.getViewModel().parentPackResponse.observe(this) {
            // An unsuccessful answer leaves the list as it was and shows nothing here.
            if (it.isSuccessful) {
                // A successful answer with a null body throws here, because of the !!.
                val parentPackAdapter = ParentPackAdapter(it.body()!!, activity.lastSelectedParentPackPosition)
                binding.rvParentPack.adapter = parentPackAdapter
                // HORIZONTAL with reverseLayout false puts the first pack at the left.
                binding.rvParentPack.layoutManager = LinearLayoutManager(
                    binding.rvParentPack.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // The packs' answer opens the pack screen (MainActivity's packResponse observer).
                parentPackAdapter.setOnItemClick { data, position ->
                    activity.lastSelectedParentPackPosition = position
                    // The pack's _id is the parent id that fetchPack receives.
                    activity.fetchPack(data._id)
                }
                parentPackAdapter.setOnItemFocus { data, _ ->
                    binding.tvParentPackTitle.text = data.name
                    binding.tvParentPackDescription.text = data.description
                    // Only a non-null backgroundImage replaces the background, so a pack without
                    // one leaves the previous picture in place.
                    if (data.backgroundImage != null) {
                        activity.setBackgroundImage(data.backgroundImage)
                    }
                }
            }
        }
    }
}
