/*
 * Serves a fixed list of PrinterBaseFgm pages to a pager: getItem returns the fragment at that
 * index and getCount the list size, with the list held as passed in, not copied.
 */
package com.norrezo.app.ui.printer.mag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PrinterMagPagerAdapter extends FragmentPagerAdapter
{

    private final List<PrinterBaseFgm> fragments;

    public PrinterMagPagerAdapter(FragmentManager fm, List<? extends PrinterBaseFgm> fragments)
    {
        super(fm);
        this.fragments = (List)fragments;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // No call to super, so this adapter does not detach a fragment when its page leaves the
        // range the pager keeps.
        Intrinsics.checkParameterIsNotNull(object, "object");
    }
}
