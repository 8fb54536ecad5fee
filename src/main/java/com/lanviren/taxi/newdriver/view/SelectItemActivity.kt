/*
 * Shows a page for picking an item. onCreate sets the select_item layout, then hands the page to
 * the presenter if it is a NavigationAppController. The title and the list come lazily from one
 * provider, chosen by index.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import app.select.NavigationAppController
import ed.SelectItemScreen
import iq.com.amin.karbala.driver.R
import q3.setContentLayout
import app.driver.ui.SelectItemListProvider as SelectItemLazyInitializer
import xg.BaseActivity

class SelectItemActivity :
    BaseActivity(),
    SelectItemScreen {

    val pageTitle by lazy(LazyThreadSafetyMode.NONE, SelectItemLazyInitializer(this, 1))

    val itemsListLazy by lazy(LazyThreadSafetyMode.NONE, SelectItemLazyInitializer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.select_item)
        (presenter as? NavigationAppController)?.show(this)
    }
}
