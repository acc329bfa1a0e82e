/*
 * Shows the current discount: its description and an image loaded by file name, filled in whenever
 * the shared view model's discount response succeeds.
 */
package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.l7_firetv.R
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.databinding.FragmentDiscountZoneBinding
import com.squareup.picasso.Picasso

class DiscountZoneFragment : Fragment() {
    lateinit var binding: FragmentDiscountZoneBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        // The response is observed from onStart, and LiveData hands over the last discount loaded,
        // so a response fetched before this screen opened still fills it. Failed responses leave
        // the views as they are.
        activity.getViewModel().discountResponse.observe(this) {
            if (it.isSuccessful) {
                // A successful response without a body throws here.
                val discount = it.body()!!
                binding.tvDescription.text = discount.description
                // The placeholder animation shows until the image, found by appending
                // discount.image to a fixed base path, has loaded.
                Picasso.get()
                    .load("https://files.example/api/file/get/" + discount.image)
                    .placeholder(R.drawable.progress_animation)
                    .into(binding.ivQRcode)
            }
        }
    }
}
