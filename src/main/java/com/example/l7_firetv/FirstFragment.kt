/*
 * A fragment that only inflates the fragment_first layout and adds no behaviour of its own.
 */
package com.example.l7_firetv

import androidx.fragment.app.Fragment

class FirstFragment : Fragment(R.layout.fragment_first)
