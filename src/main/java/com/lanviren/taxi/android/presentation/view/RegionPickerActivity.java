/*
 * Lists the regions of a RegionPickerController, filtered by what is typed in the search box. bind
 * sets a row binder whose clicks pick the region and finish. It fills the list once for an empty
 * query and rebuilds the rows after each text change. rows asks the controller for matches and
 * tags each as SELECTED_REGION or REGION by comparing its code with the controller's start code.
 * Leaving by back completes the controller's result subject without a value.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.list.RecentJobsListSection;
import app.model.RegionType;
import app.screens.RegionItemHolder;
import app.screens.RegionPickerListFactory;

import handlers.RegionPickerController;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import phone.CountryCodeEntry;

import q3.ActivityExtensionsKt;

import widgets.EditTextView;

import xg.BaseToolbarActivity;

/**
 * The region picker screen (layout region_picker: the search box over the regions list), opened
 * by NavigationConsumer (actions 0, 3 and others) for a region picker controller
 * (handlers.RegionPickerController), whose result is the region picked; leaving without a pick
 * ends it with none. The list shows the controller's regions that hold the search box's text, the
 * one the picker starts at marked; a tap on a region picks it and closes the screen.
 */
public final class RegionPickerActivity extends BaseToolbarActivity {
    /**
     * NONE-mode lazies. Index 0 is the region list and 1 the search box.
     */
    public final Lazy regionList = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RegionPickerListFactory(this, 0));
    public final Lazy searchBox = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RegionPickerListFactory(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.region_picker);
        // With any other presenter neither the list nor the search box is bound.
        if (presenter instanceof RegionPickerController) {
            bind((RegionPickerController) presenter);
        }
    }

    public final void bind(RegionPickerController picker) {
        RecentJobsListSection list = (RecentJobsListSection) regionList.getValue();
        list.setBinder((holder, item) -> {
            CountryCodeEntry region = (CountryCodeEntry) item;
            RegionItemHolder row = (RegionItemHolder) holder;
            // The row shows the name the controller gives for the region.
            row.getName().setValue(RegionPickerController.name(region));
            row.itemView.setOnClickListener(v -> {
                // pick runs before finish, so the controller has its result before the screen
                // closes.
                picker.pick(region);
                finish();
            });
        });
        // The empty query fills the list right away, before anything is typed. What find returns
        // for it is up to the controller.
        list.setValue(rows(picker, ""));
        ((EditTextView) searchBox.getValue()).view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change rebuilds every row from the whole text. For example, typing r after
                // i runs find("ir"), not a filter of the previous rows.
                list.setValue(rows(picker, s.toString()));
            }
        });
    }

    /** The list's rows for the query: each region found, the one the picker starts at marked. */
    public static List<Pair<RegionType, CountryCodeEntry>> rows(RegionPickerController picker, String query) {
        List<Pair<RegionType, CountryCodeEntry>> rows = new ArrayList<>();
        // Read once per rebuild. A region is marked when its code equals this value.
        String start = picker.startCode();
        for (CountryCodeEntry region : picker.find(query)) {
            // For regions with codes A and B and a start of A, the rows are (SELECTED_REGION, A)
            // and (REGION, B). A null start marks no row.
            rows.add(new Pair<>(region.code.equals(start) ? RegionType.SELECTED_REGION : RegionType.REGION, region));
        }
        return rows;
    }

    @Override
    public void onBackPressed() {
        if (presenter instanceof RegionPickerController) {
            ((RegionPickerController) presenter).resultSubject.onComplete();
        }
        // The subject completes before the default back closes the screen, so a subscriber learns
        // that nothing was picked.
        super.onBackPressed();
    }
}
