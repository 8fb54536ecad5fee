package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import handlers.RegionPickerController;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import widgets.EditTextView;

import xg.BaseToolbarActivity;

/**
 * The region picker screen (layout region_picker: the search box over the regions list), opened
 * by NavigationConsumer (actions 0, 3 and others) for a region picker controller
 * (handlers.RegionPickerController), whose result is the region picked; leaving without a pick
 * ends it with none.
 */
public final class RegionPickerActivity extends BaseToolbarActivity {
    public final Lazy regionList = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> findViewById(R.id.region_picker_list));
    public final Lazy searchBox = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new EditTextView(this, R.id.region_picker_search_box));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.region_picker);
    }

    @Override
    public void onBackPressed() {
        if (presenter instanceof RegionPickerController) {
            ((RegionPickerController) presenter).resultSubject.onComplete();
        }
        super.onBackPressed();
    }
}
