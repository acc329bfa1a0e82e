/*
 * Shows the notifications from the view model's notifactionResponse in a vertical RecyclerView and
 * opens a details dialog when an item is clicked. Each start builds a new Dialog from
 * dialog_notification, placed at the start edge, and then registers an observer tied to this
 * fragment's lifecycle. On a successful response the observer builds a NotificationAdapter,
 * attaches it and wires the item click. The click fills the dialog's title, description and
 * optional image. Unsuccessful responses leave the list as it was.
 */
package com.example.l7_firetv.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.l7_firetv.R
import com.example.l7_firetv.activities.MainActivity
import com.example.l7_firetv.adapters.NotificationAdapter
import com.example.l7_firetv.databinding.FragmentNotificationBinding
import com.squareup.picasso.Picasso

class NotificationFragment : Fragment() {
    private lateinit var binding: FragmentNotificationBinding
    lateinit var dialog: Dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog is built before the observer is registered, so the lateinit field is set
        // before any click handler can reach it; each onStart replaces it with a new instance.
        dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_notification)
        dialog.window?.apply {
            setGravity(Gravity.START)
            setBackgroundDrawableResource(R.drawable.bg_dialog_update)
        }
        val activity = (activity as MainActivity)
        activity.getViewModel().notifactionResponse.observe(this) { response ->
            if (response.isSuccessful) {
                val notifications = response.body()!!
                val notifAdapter = NotificationAdapter(notifications)
                binding.rvNotif.adapter = notifAdapter
                binding.rvNotif.layoutManager =
                    LinearLayoutManager(binding.rvNotif.context, RecyclerView.VERTICAL, false)
                notifAdapter.setOnItemClick { notif, position ->
                    dialog.show()
                    val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                    val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
                    val ivNotif = dialog.findViewById<ImageView>(R.id.ivNotif)
                    tvTitle.text = notif.title
                    tvDescription.text = notif.description
                    // A null icon hides the image with INVISIBLE, which keeps its space in the
                    // dialog layout. Otherwise Picasso loads the file by its icon id and shows the
                    // progress drawable until the image arrives.
                    if (notif.icon != null) {
                        ivNotif.visibility = ImageView.VISIBLE
                        Picasso.get()
                            .load("https://media.tvprovider.example/api/file/get/" + notif.icon)
                            .placeholder(R.drawable.progress_animation)
                            .into(ivNotif)
                    } else {
                        ivNotif.visibility = ImageView.INVISIBLE
                    }


                }


            }
        }
    }
}
