/*
 * Supplies the two pages of an RFI ViewPager2. Page 0 lists project-level RFIs and page 1 lists
 * item-level RFIs, and each fragment is built from the lists, flag and logged-in user id given to
 * the constructor.
 */
package app.com.cami.rfi.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.com.cami.model.GetRfiListModel
import app.com.cami.rfi.AssetsRFIFragment
import app.com.cami.rfi.ProjectRFIFragment

class RFIPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private var projectRfiList: ArrayList<GetRfiListModel.RfiData>,
    private var projectItemRfiList: ArrayList<GetRfiListModel.RfiData>,
    private var flag: Int,
    private var loggedUserId: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val TAG: String = javaClass.simpleName
    /**
     * Fixed at two, so createFragment only sees positions 0 and 1 and its else branch is never
     * reached.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        Log.i(TAG, "createFragment: projectRfiList:" + projectRfiList)
        Log.i(TAG, "createFragment: projectItemRfiList:" + projectItemRfiList)
        return when (position) {
            // Both pages get -1 as their third argument.
            0 -> ProjectRFIFragment.newInstance(this.projectRfiList, flag, -1, loggedUserId)
            1 -> AssetsRFIFragment.newInstance(
                this.projectItemRfiList,
                flag,
                -1,
                loggedUserId
            )
            else -> ProjectRFIFragment.newInstance(this.projectRfiList, flag, -1, loggedUserId)
        }
    }
}
