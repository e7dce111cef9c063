/*
 * Supplies the dashboard's two pages: position 0 is the projects list, built with the splash and
 * notification flags and project id given at construction, and position 1 is the profile. Those
 * values are copied once when the adapter is built.
 */
package app.com.cami.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.com.cami.profile.ProfileFragment

// View pager to switch between bottom tabs
class DashboardPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var isFromSplashScreen: Boolean,
    var isFromNotification: Boolean,
    var projectId: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Fixed at two, matching the two tabs onClick selects.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                ProjectsFragment.newInstance(isFromSplashScreen,isFromNotification,projectId)
            }
            1 -> {
                ProfileFragment.newInstance()
            }
            else -> {
                ProjectsFragment.newInstance(isFromSplashScreen,isFromNotification,projectId)
            }
        }
    }
}
