/*
 * Backs a tabbed pager with two parallel lists that callers fill: fragments supplies each page and
 * titles supplies its tab label at the same index, so the i-th title must belong to the i-th
 * fragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<String>titles = new ArrayList<>();
    public ArrayList<Fragment>fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * getCount() counts fragments, so titles needs at least as many entries.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter calls this only for a page whose
        // fragment it has not already added.
        return fragments.get(position);
    }
}
