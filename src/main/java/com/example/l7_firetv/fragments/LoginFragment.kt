package com.example.l7_firetv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.databinding.FragmentLoginBinding

class LoginFragment : Fragment() {
    lateinit var binding: FragmentLoginBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as MainActivity)
        activity.setIsTopBarShowed(false)
        // Each onStart registers a fresh click listener, replacing the previous one; the button
        // stays unclickable until the login observer sees a response.
        binding.btnLogin.setOnClickListener {
            activity.loginClient(binding.etLogin.text.toString())
            binding.btnLogin.isClickable = false
        }
        // The observer is bound to the fragment's lifecycle, so each onStart adds one more that is
        // removed on destroy; both branches re-enable the button. Only an observer that finds the
        // button unclickable, waiting for a login, acts: the answer shows once, and an earlier
        // answer handed to a new observer shows nothing.
        activity.getViewModel().clientLoginResponse.observe(this){ response ->
            if (binding.btnLogin.isClickable) return@observe
            if (response.isSuccessful){
                binding.btnLogin.isClickable = true
            }else{
                binding.btnLogin.isClickable = true
                Toast.makeText(context,"You cannot log in with this account, please contact your service provider.",Toast.LENGTH_LONG).show()
            }
        }

    }

}
