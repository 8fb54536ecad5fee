package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import io.reactivex.rxjava3.subjects.BehaviorSubject
import iq.com.amin.karbala.driver.R
import ladder.LadderState
import ladderui.LadderView
import xg.BaseActivity

/**
 * The driver's ladder screen: it keeps the ladder state it shows, which its screen state's
 * selector (FieldSelectorFunction 9) reads.
 */
open class DriverLadderActivity : BaseActivity(), LadderView {
    @JvmField
    val ladderState: BehaviorSubject<LadderState> = BehaviorSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_ladder)
    }
}
