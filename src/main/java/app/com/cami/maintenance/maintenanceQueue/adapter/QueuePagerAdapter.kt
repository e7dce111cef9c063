/*
 * Feeds a ViewPager2 with two QueueAssignmentFragment pages. Page 0 gets the assigned list with
 * the first flag set to true, and page 1 gets the completed list with it set to false. Both pages
 * share the same notification flag, maintenanceId and project selection, and a null project id or
 * name is replaced with 0 or "" before being passed on.
 */
package app.com.cami.maintenance.maintenanceQueue.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.com.cami.maintenance.maintenanceQueue.QueueAssignmentFragment
import app.com.cami.model.NewMaintenanceQueueDataList

class QueuePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var isFromNotification: Boolean,
    var maintenanceId: Int,
    private val assignedMaintenanceQueueList: ArrayList<NewMaintenanceQueueDataList>,
    private val completedMaintenanceQueueList: ArrayList<NewMaintenanceQueueDataList>,
    private var selectedProjectId: Int? = 0,
    private var selectedProjectName: String? = ""
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * The page count is fixed at two, so createFragment is only asked for positions 0 and 1.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        Log.e("TAG", "createFragment: 1st::selectedProjectId:$selectedProjectId, selectedProjectName:$selectedProjectName")

        // Any position other than 0 or 1 falls back to the same arguments as page 0.
        return when (position) {
            0 -> QueueAssignmentFragment.newInstance(
                true,
                isFromNotification,
                maintenanceId,
                assignedMaintenanceQueueList,
                selectedProjectId ?: 0,
                selectedProjectName ?: ""
            )

            1 -> QueueAssignmentFragment.newInstance(
                false,
                isFromNotification,
                maintenanceId,
                completedMaintenanceQueueList,
                selectedProjectId ?: 0,
                selectedProjectName ?: ""
            )
            else -> QueueAssignmentFragment.newInstance(
                true,
                isFromNotification,
                maintenanceId,
                assignedMaintenanceQueueList,
                selectedProjectId ?: 0,
                selectedProjectName ?: ""
            )
        }
    }

}
