/*
 * Backs a ViewPager with two parallel lists that callers fill directly, so fragments and titles
 * are appended in step for a position to map to its own title.
 */
package callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Tab pages: each fragment with its title, in the order they are added. */
public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public ProfilePagerAdapter(FragmentManager manager) {
        // Only the current page reaches the resumed state; the other pages stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles holds fewer entries than fragments.
        return titles.get(position);
    }
}
