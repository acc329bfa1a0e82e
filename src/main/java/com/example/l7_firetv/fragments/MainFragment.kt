/*
 * Acts as a routing screen: on each start it hides the top bar through the hosting MainActivity
 * and, while the nav controller still sits on this fragment, forwards to the parent-pack screen or
 * the login screen depending on activity.isItConnected().
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.l7_firetv.R
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.databinding.FragmentMainBinding

class MainFragment : Fragment() {
    lateinit var binding: FragmentMainBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        activity.setIsTopBarShowed(false)
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        // Navigation runs only when this fragment is the current destination, because calling
        // navigate with an action the current destination does not define throws an
        // IllegalArgumentException.
        if (currentDestination?.id == R.id.mainFragment){
            if (activity.isItConnected()){
                navController.navigate(R.id.navigateMainToParentPack)
            }
            else{
                navController.navigate(R.id.navigateMainToLogin)
            }
        }
    }
}
