/*
 * Shows each parent pack's name in a row whose item_parent_pack root must be a TextView.
 */
package com.example.l7_firetv.adapters

import android.widget.TextView
import com.example.l7_firetv.R
import com.example.l7_firetv.model.ParentPack

class ParentPackAdapter(parentPacks: List<ParentPack>, selectedPosition: Int) :
    ItemAdapter<ParentPack>(parentPacks, R.layout.item_parent_pack, selectedPosition, { view, parentPack -> (view as TextView).text = parentPack.name })
