/*
 * Builds the rows of a project list through an ArrayAdapter. Each call inflates a new item_project
 * view and sets the project name. With only one project, the title is green and both the divider
 * and the sync icon are hidden. With several projects, the first row is green with a down arrow
 * and no sync icon, the other rows show the sync icon, and the last row hides its divider. Each
 * row in a list of several plays a fade-in animation.
 */
package app.com.cami.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.com.cami.R
import app.com.cami.model.ProjectData

class ProjectAdapter(context: Context, var projects: ArrayList<ProjectData>) :
    ArrayAdapter<ProjectData>(
        context,
        R.layout.item_project,
        projects
    ) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on every call, so any view not changed below keeps the visibility
        // set in the layout.
        val view = inflater.inflate(R.layout.item_project, null)
        val title = view.findViewById<View>(R.id.tvProjectName) as AppCompatTextView
        val ivDown = view.findViewById<View>(R.id.ivDown) as AppCompatImageView
        val ivSync = view.findViewById<View>(R.id.ivSync) as AppCompatImageView
        val lineView = view.findViewById<View>(R.id.view) as View
        title.text = projects[position].projectName

        // With a single project, that row is treated like the current one: the title is green and
        // it shows no sync icon or divider.
        if (projects.size == 1) {
            title.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_green
                )
            )
            lineView.visibility = View.GONE
            ivSync.visibility = View.GONE
        } else {
            // The first row is styled as the selected project: it shows a down arrow and a green
            // title and hides the sync icon.
            if (position == 0) {
                ivDown.visibility = View.VISIBLE
                ivSync.visibility = View.GONE
                title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_green
                    )
                )
            } else {
                ivSync.visibility = View.VISIBLE
            }
            // With three projects, only position 2 loses its divider, so dividers appear only
            // between rows.
            if (position == projects.size - 1) lineView.visibility =
                View.GONE
            // The fade runs every time getView builds a row, including when rows are rebuilt.
            val animation = AnimationUtils.loadAnimation(context, (R.anim.fade_in))
            view.startAnimation(animation)
        }

        return view
    }
}
