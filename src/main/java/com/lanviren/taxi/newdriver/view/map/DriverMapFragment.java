/*
 * Gives the base map fragment its presenter: a new DriverMapPresenter built from the fragment's
 * host context.
 */
package com.lanviren.taxi.newdriver.view.map;

import vl.DriverMapPresenter;

import xg.BaseMapFragment;
import xg.MapPresenter;

public class DriverMapFragment
extends BaseMapFragment
{
    @Override
    public final MapPresenter createMapPresenter()
    {
        return new DriverMapPresenter(getHostContext());
    }
}
