/*
 * Binds each Profile to a profile_item row and sends its button taps back to ProfileActivity. The
 * activity replaces profiles and activeId and then calls notifyDataSetChanged.
 */
package com.on.player.ui.fta.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.Profile
import com.on.player.R

/** The profiles screen's rows: name and user name, the active profile marked, and its use, edit and delete buttons. */
class ProfileAdapter(private val screen: ProfileActivity) : RecyclerView.Adapter<ProfileAdapter.Holder>() {
    var profiles: List<Profile> = emptyList()
    /**
     * -1 is the value CreateCAActivity treats as no session, so no row is marked until the
     * activity sets this.
     */
    var activeId = -1L

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.profile_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = profiles[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.profile_text).text = "${profile.name}\n${profile.username}"
        // The accent colour marks the session's profile. Every other row is set back to primary,
        // because a recycled row keeps the colour it was last given.
        row.setBackgroundColor(ContextCompat.getColor(row.context, if (profile.id == activeId) R.color.accent else R.color.primary))
        // Listeners are set on each bind, so a recycled row acts on the profile it now shows.
        row.findViewById<View>(R.id.use_button).setOnClickListener { screen.use(profile) }
        row.findViewById<View>(R.id.edit_button).setOnClickListener { screen.edit(profile) }
        row.findViewById<View>(R.id.delete_button).setOnClickListener { screen.delete(profile) }
    }
}
