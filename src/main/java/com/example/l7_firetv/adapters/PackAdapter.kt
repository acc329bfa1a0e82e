/*
 * Shows each pack's name in a row whose item_pack root must be a TextView.
 */
package com.example.l7_firetv.adapters

import android.widget.TextView
import com.example.l7_firetv.R
import com.example.l7_firetv.model.Pack

class PackAdapter(packs: List<Pack>, selectedPosition: Int) :
    ItemAdapter<Pack>(packs, R.layout.item_pack, selectedPosition, { view, pack -> (view as TextView).text = pack.name })
