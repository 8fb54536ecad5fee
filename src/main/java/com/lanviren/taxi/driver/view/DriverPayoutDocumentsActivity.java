/*
 * Sets the driver_payout_documents layout on create. The status styler sits in a Lazy with
 * Kotlin's default synchronized mode, so it is only built when documentsStatus is first read.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.views.DocumentsStatusStyler;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import xg.BaseToolbarActivity;

/**
 * The payout documents page (layout driver_payout_documents): the documents' status, its colour
 * following its style (DocumentsStatusStyler). No file opens it.
 */
public final class DriverPayoutDocumentsActivity extends BaseToolbarActivity {
    public final Lazy documentsStatus = LazyKt.lazy(() -> new DocumentsStatusStyler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_payout_documents);
    }
}
