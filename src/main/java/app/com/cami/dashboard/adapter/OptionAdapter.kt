/*
 * Shows dashboard option tiles in a RecyclerView, each with a name and a tinted icon, and ties the
 * first four positions to role permissions. During binding, the permission for each position and
 * the tile's icon and label are passed to GlobalMethods.setFeatureAsPerPermission. A tap checks
 * the same permission through isFeatureHidden and opens the permission-needed dialog instead of
 * reporting the tap. Permissions are matched by position: 0 to documents, 1 to systemCheck, 2 to
 * dailyReport and 3 to photos. The list order must follow this mapping.
 */
package app.com.cami.dashboard.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemOptionsBinding
import app.com.cami.model.ProjectOptionsModel
import app.com.cami.model.RolePermission
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

class OptionAdapter(
    val context: Context,
    var dataList: ArrayList<ProjectOptionsModel>,
    val onItemClickListener: OnItemClick
) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

    /**
     * Permissions are read once, when the adapter is created, and click checks use this copy.
     * Binding reads the permissions again each time it runs.
     */
    val rolePer: RolePermission = GlobalMethods.getRolePermissions(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Swaps the list that getItemCount and onBindViewHolder read. It makes no notify call itself.
     */
    fun doRefresh(dataList: ArrayList<ProjectOptionsModel>) {
        this.dataList = dataList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val powerList = GlobalMethods.getRolePermissions(context)
        val myImages = context.resources.obtainTypedArray(R.array.dashboard_items)
        val model = dataList[position]
        holder.binding.apply {
            tvOption.text = model.name
            ivOption.setImageResource(model.img)
            // SRC_IN keeps the icon's shape but paints it fully in icon_tint, so every tile shares
            // one colour whatever the drawable's own colours are.
            ivOption.setColorFilter(
                ContextCompat.getColor(context, R.color.icon_tint),
                PorterDuff.Mode.SRC_IN
            )
            // The position chooses the permission, not the model. For example, the item at index 2
            // is governed by dailyReport whatever its name is. Positions after 3 get no permission
            // handling.
            when (position) {
                0 -> {
                    GlobalMethods.setFeatureAsPerPermission(
                        powerList.documents,
                        arrayListOf(ivOption, tvOption)
                    )
                }

                1 -> {
                    GlobalMethods.setFeatureAsPerPermission(
                        powerList.systemCheck,
                        arrayListOf(ivOption, tvOption)
                    )
                }

                2 -> {
                    GlobalMethods.setFeatureAsPerPermission(
                        powerList.dailyReport,
                        arrayListOf(ivOption, tvOption)
                    )
                }

                3 -> {
                    GlobalMethods.setFeatureAsPerPermission(
                        powerList.photos,
                        arrayListOf(ivOption, tvOption)
                    )
                }
            }
        }

        myImages.recycle()
        // The holder is its own click listener, so a tap anywhere on the card runs
        // ViewHolder.onClick.
        holder.binding.cvOption.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemOptionsBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        override fun onClick(v: View) {
            // The position is read when the tap happens. It uses the same index-to-permission
            // mapping as onBindViewHolder.
            when (absoluteAdapterPosition) {
                0 -> {
                    if (GlobalMethods.isFeatureHidden(rolePer.documents)) {
                        DialogUtils.showPermissionNeededDialog(context)
                        return
                    }
                }

                1 -> {
                    if (GlobalMethods.isFeatureHidden(rolePer.systemCheck)) {
                        DialogUtils.showPermissionNeededDialog(context)
                        return
                    }
                }

                2 -> {
                    if (GlobalMethods.isFeatureHidden(rolePer.dailyReport)) {
                        DialogUtils.showPermissionNeededDialog(context)
                        return
                    }
                }

                3 -> {
                    if (GlobalMethods.isFeatureHidden(rolePer.photos)) {
                        DialogUtils.showPermissionNeededDialog(context)
                        return
                    }
                }
            }
            // This line is reached for positions 4 and above, and for the first four when their
            // permission is not hidden.
            onItemClickListener.onItemClick(absoluteAdapterPosition)

        }

    }

    /**
     * The host implements this to act on taps that pass the permission check.
     */
    interface OnItemClick {
        fun onItemClick(position: Int)
    }

}
