/*
 * Connects a FeedbackController to the feedback topics layout. onCreate makes a
 * MultiScreenPresenter of type 2, and show builds a BaseScreen model over it and binds the topics
 * list. It then subscribes the controller to the screen's events, binds the screen, and copies the
 * title's value into the model's loader. Last, it passes the screen to the controller's
 * showTopics. The model field is set only inside show, so the loader line depends on show having
 * run first.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.feedback.FeedbackController;
import app.list.ProfileItemsListView;
import app.presentation.screen.ControlPageActivity;
import app.presentation.screen.MultiScreenPresenter;
import app.presentation.screen.TopicsView;
import app.screen2.BaseScreen;
import app.screens.FeedbackTopicViewHolder;
import app.screens.FeedbackTopicsFactory;

import events.ScreenHost;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import messages.FeedbackTopic;

import q3.ActivityExtensionsKt;


/**
 * The feedback topics screen, over the feedback details (FeedbackController.showDetails): the
 * controller's topics shown by the topics screen (MultiScreenPresenter type 2) in the
 * feedback_topics layout: its title as the page's title and the topics list, one row per topic
 * (FeedbackTopicViewHolder), a tapped row being the picked topic; back is the screen's back. The
 * title and the taps go through the page's screen model (app.screen2.BaseScreen, made with the
 * topics screen, on the views ScreenFactory 13 and 14 pick).
 */
public final class FeedbackTopicsActivity extends ControlPageActivity {
    /**
     * Default synchronized lazies. Index 0 is the title and 1 the topics list.
     */
    public final Lazy pageTitle = LazyKt.lazy(new FeedbackTopicsFactory(this, 0));
    public final Lazy itemsList = LazyKt.lazy(new FeedbackTopicsFactory(this, 1));
    public MultiScreenPresenter screen;
    public BaseScreen model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.feedback_topics);
        FeedbackController feedback = (FeedbackController) presenter;
        // Without a controller only the layout shows, and screen and model stay null.
        if (feedback == null) {
            return;
        }
        screen = new MultiScreenPresenter((ScreenHost) feedback.client, 2, 0);
        screen.ui = this;
        show((TopicsView) screen.getView());
        disposables.d(screen.createEventStream().subscribe(feedback::onAction));
        screen.onBind();
        // model is set by show above; reading it any earlier would throw a NullPointerException.
        model.loader.setValue(((TopicsView) screen.getView()).title.value);
        // The screen itself is passed here, whereas the details page passes a callback.
        feedback.showTopics(screen);
    }

    /** Shows the screen's controls in the layout's widgets and takes the driver's pick into them. */
    void show(TopicsView view) {
        // The model wraps the screen, so screen must already be assigned when show is called.
        model = new BaseScreen(screen);
        model.attach(this);
        ProfileItemsListView<FeedbackTopicViewHolder> list = (ProfileItemsListView<FeedbackTopicViewHolder>) itemsList.getValue();
        // Each row shows its topic; a tap on it (the navigator's event) is the topics control's change.
        list.setBinder((holder, topic) -> holder.getTextView().setValue(((FeedbackTopic) topic).title));
        // Each navigator event, a tapped topic, becomes a change of the topics control. The
        // subscription is kept in disposables.
        disposables.d(model.navigator.events.subscribe(view.topics::change));
        // The binder and the tap subscription are in place before the control shows its list.
        view.topics.show(list);
        // The toolbar's back now goes to the screen's navigation control.
        navigationButton = view.navigationButton;
    }
}
