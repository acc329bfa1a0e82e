/*
 * Shows the second screen of a navigation graph and sends the user back to the first fragment when
 * btSecond is pressed.
 */
package com.example.l7_firetv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.example.l7_firetv.databinding.FragmentSecondBinding

class SecondFragment : Fragment() {

    private lateinit var binding: FragmentSecondBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSecondBinding.inflate(inflater, container, false)
        binding.btSecond.setOnClickListener {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null) {
                // navigate() throws when the current destination has no such action, so this check
                // ignores a quick second tap that arrives after the first tap has already left
                // secondFragment.
                if (currentDestination.id == R.id.secondFragment) {
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.action_secondFragment_to_firstFragment2)
                }
            }

        }
        return binding.root;
    }
}
