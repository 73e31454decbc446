package cn.com.gallelia.carfinance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with optional tab titles.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * After a recreation the manager hands back the page it restored, not the one in the list, so
     * that page takes its place in the list the host reaches its pages through.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No titles or an empty list gives a blank title; a shorter list than fragments would
        // throw.
        return titles == null || titles.isEmpty()?"": titles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages rather than throwing.
        return fragments == null ? 0:fragments.size();
    }
}
