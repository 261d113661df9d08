package app.adapter;

import androidx.fragment.app.Fragment;

import b.l.a.k;
import b.l.a.r;

import java.util.ArrayList;

/**
 * Titles and fragments are paired by index, so both lists must be filled in the same order.
 */
public class TabPagerAdapter extends r {

    public ArrayList<String>titles = new ArrayList<>();
    public ArrayList<Fragment>fragments = new ArrayList<>();

    public TabPagerAdapter(k fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    /**
     * a() counts fragments, so titles needs at least as many entries.
     */
    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }
}
