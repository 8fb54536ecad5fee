/*
 * Sets up a toolbar screen for background restrictions. onCreate inflates the layout, sets the
 * title, adds 40dp spacing between items of the restrictions list, and then passes the activity to
 * the presenter when that presenter is a RestrictionsController. Each of the seven Lazy fields
 * calls the section factory with this activity and an index from 0 to 6 on first access, and keeps
 * that one result afterwards. The index, not the field's position, picks the section.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import kotlin.LazyKt;

import rk.BackgroundRestrictionsScreen;

import app.driver.ui.BackgroundRestrictionsSectionFactory;

import app.restrictions.RestrictionsController;

import xf.ItemSpacingDecoration;

import xg.BaseToolbarActivity;

public final class DriverBackgroundRestrictionsActivity
extends BaseToolbarActivity
implements BackgroundRestrictionsScreen
{
    public final Lazy titleContainer =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 2));

    public final Lazy summaryLabel =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 1));

    public final Lazy okButton =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 4));

    public final Lazy skipForeverButton =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 3));

    public final Lazy toolbarView =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 5));

    public final Lazy toolbarVisibility =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 6));

    public final Lazy restrictionsList =
    LazyKt.lazy(new BackgroundRestrictionsSectionFactory(this, 0));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_background_restrictions);
        getToolbarController().setTitle(
            getString(R.string.BackgroundRestrictions_Title));

        ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(this);
        // applyDimension turns 40dp into pixels using the screen density, so density 2.0 gives
        // 80px. The int cast drops any fraction.
        int spaceHeight = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40.0F,
            getResources().getDisplayMetrics());
        itemDecoration.spacing = spaceHeight;
        // The list is looked up in the layout set above, so the spacing can only be added after
        // setToolbarLayout has run.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.restrictions_list);
        recyclerView.addItemDecoration(itemDecoration);
        if (presenter instanceof RestrictionsController)
        {
            ((RestrictionsController) presenter).show(this);
        }
    }
}
