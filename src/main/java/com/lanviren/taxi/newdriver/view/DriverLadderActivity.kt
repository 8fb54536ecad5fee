/*
 * Sets the ladder layout and, when its presenter is a LadderPresenter, makes the presenter's
 * reducer screen and attaches its card selection view to this page. A view model built here joins
 * the two: its jobs are the screen's bindings and its actions go to the screen, and the presenter
 * is attached to it. onDestroy detaches the presenter and then the model, but only if onCreate got
 * that far. Back first finishes an unfinished presenter, and the page's own back runs only after
 * that.
 */
package com.lanviren.taxi.newdriver.view

import action.Action
import action.ViewModelHost
import android.os.Bundle
import app.dispatch.LadderPresenter
import app.presenter.ScreenPresenter
import app.state.StringHelper
import cardselect.CardSelectScreenView
import events.ScreenHost
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import iq.com.amin.karbala.driver.R
import ladder.LadderState
import ladderui.LadderView
import locale.LocalizedStrings
import screen.BaseScreenState
import ui.ScreenState
import viewmodel.BaseViewModel
import xg.BaseActivity

/**
 * The driver's ladder screen: it keeps the ladder state it shows, which its screen state's
 * selector (FieldSelectorFunction 9) reads. Its presenter (LadderPresenter, made by the side
 * menu's request, ResponseFactory 4) shows the card selection screen its reducer makes
 * (ScreenPresenter type 3, CardSelectScreenView) in the driver_ladder layout: what the presenter
 * sends goes to that screen, and the screen's input goes back to the presenter. Back closes the
 * presenter, whose result (itself, with the card picked) goes to whoever opened it.
 */
open class DriverLadderActivity : BaseActivity(), LadderView, ViewModelHost {
    /**
     * A BehaviorSubject gives each new subscriber the latest ladder state, and nothing until the
     * first one arrives.
     */
    @JvmField
    val ladderState: BehaviorSubject<LadderState> = BehaviorSubject.create()

    /** The card selection screen the presenter's reducer made (null without a presenter). */
    @JvmField
    var screen: ScreenPresenter? = null

    /** The view model the presenter sends to: it hands the actions to the screen. */
    @JvmField
    var viewModel: BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_ladder)
        // Any other presenter, or none, leaves screen and viewModel null.
        val ladder = presenter as? LadderPresenter ?: return
        val shown = ladder.createReducer(ladder.context as StringHelper) as ScreenPresenter
        screen = shown
        (shown.view as CardSelectScreenView).attach(this)
        // The model has no state of its own (an empty BaseScreenState); it only relays the
        // screen's bindings and actions.
        val model = object : BaseViewModel(this) {
            override fun createJobs(): Observable<*> = shown.createBindings()

            override fun createState(): ScreenState = object : BaseScreenState(this) {}

            override fun onAction(action: Action) = shown.handleAction(action)
        }
        viewModel = model
        // The model is attached to the page before the presenter is given the model.
        model.attach(this)
        ladder.attach(model)
    }

    override fun onDestroy() {
        val model = viewModel
        // viewModel is set only when onCreate got through, so a page without a LadderPresenter
        // skips the detach.
        if (model != null) {
            (presenter as LadderPresenter).detach()
            model.detach()
        }
        super.onDestroy()
    }

    @Deprecated("Back goes to the presenter, which closes the page.")
    override fun onBackPressed() {
        val ladder = presenter as? LadderPresenter
        // The first back finishes the presenter and stops there; once finished, back does what the
        // activity's back does.
        if (ladder != null && !ladder.finished) {
            ladder.finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * Needs a LadderPresenter whose context is a ScreenHost.
     */
    override fun strings(): LocalizedStrings = ((presenter as LadderPresenter).context as ScreenHost).localized

    /** The screen's input, a card selection event, goes to the presenter. */
    override fun onResult(result: Any) {
        (presenter as LadderPresenter).handleAction(result as app.core.Action)
    }
}
