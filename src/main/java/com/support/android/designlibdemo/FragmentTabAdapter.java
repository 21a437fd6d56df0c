/*
 * Serves the tab pages from two parallel lists: addFragment appends a fragment and its title
 * together, so index i in both lists describes the same page, and pages appear in the order they
 * were added.
 */
package com.support.android.designlibdemo;

import java.util.ArrayList;
import java.util.List;

class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter
{
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public FragmentTabAdapter(android.support.v4.app.FragmentManager supportFragmentManager)
    {
        super(supportFragmentManager);
    }

    @Override
    public android.support.v4.app.Fragment getItem(int pos)
    {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return (android.support.v4.app.Fragment)fragments.get(pos);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return (CharSequence)titles.get(position);
    }

    public void addFragment(android.support.v4.app.Fragment fragment, String title)
    {
        fragments.add(fragment);
        titles.add(title);
    }
}
