/*
 * Holds one feedback draft across two pages: the picked topic and the typed details live in fields
 * here, not in the pages. showDetails must run before any event reaches onAction, because
 * enableSend writes to the details screen; showTopics must run before a topic is picked, because
 * picking finishes that page. onAction routes page events to the topic, details, send and close
 * steps, and each change recomputes whether send is enabled. resultSubject emits the controller
 * when the feedback ends, either after a successful send or on close.
 */
package app.feedback;

import android.app.Activity;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import action.BaseAction;

import app.handler.OrderChannelController;
import app.handlers.BaseController;
import app.handlers.BaseHandler;
import app.host.ActivityScreenNavigator;
import app.session4.Transition;
import app.ui.event.FeedbackAction;
import app.ui.event.FeedbackActionType;
import app.ui.event.TopicsAction;
import app.ui.event.TopicsEvent;
import app.ui.event.TopicsViewEvent;

import args.ScreenArgs;

import app.core.PresenterContext;

import bc.FeedbackEvent;

import client.Client;

import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;

import messages.AddAppFeedbackRequest;
import messages.FeedbackTopic;

/**
 * The child controller of the side menu's feedback (ResponseFactory 8), whose page is the feedback
 * details (FeedbackDetailsActivity, MultiScreenPresenter type 1). Its topic is picked first: while
 * it has none, the details page opens the topics page over itself (FeedbackTopicsActivity,
 * MultiScreenPresenter type 2), which lists the feedback topics (FeedbackTopic); a picked topic
 * closes it. Send is enabled while a topic is picked and details are written; sending goes to the
 * server (AddAppFeedbackRequest, 1211, answered by 1212) with the progress shown, then the page
 * says the feedback was sent and closes a moment later. Back on either page ends the feedback.
 */
public final class FeedbackController extends BaseController {
    /** The answer to the feedback request (1212, the message the app's table puts after it). */
    public static final int ANSWER_ID = 1212;

    /**
     * Null until the topics page reports SELECT_TOPIC; while null, showing the details page opens
     * the topics page.
     */
    public FeedbackTopic topic;
    /**
     * The latest text from DETAILS_CHANGED; null until the user first types.
     */
    public String details;
    /** The details page's screen, which takes the controller's FeedbackActions. */
    public Consumer screen;
    /** The topics page's screen while it is shown. */
    public BaseHandler topicsScreen;

    public FeedbackController(Client client) {
        super(client);
        // Set in the constructor so this controller's own pages slide in from the right.
        transition = Transition.RIGHT_TO_LEFT;
    }

    /** The details page is shown: send waits for a topic and details; a topic is picked first. */
    public final void showDetails(Consumer screen) {
        this.screen = screen;
        // Sends the current enabled state right away; on a fresh draft that is false, because
        // topic and details are both still null.
        enableSend();
        if (topic == null) {
            // The topics page is opened with this controller's start id so it is routed back here.
            navigation().open(FeedbackTopicsActivity.class, id(), Transition.RIGHT_TO_LEFT);
        }
    }

    /** The topics page is shown: it lists the feedback topics. */
    public final void showTopics(BaseHandler topicsScreen) {
        this.topicsScreen = topicsScreen;
        // Lists every FeedbackTopic constant, in declaration order.
        topicsScreen.handleAction(new TopicsAction(TopicsEvent.SHOW_TOPICS, Arrays.asList(FeedbackTopic.values())));
    }

    /** The pages' input: the details page's FeedbackEvents and the topics page's TopicsViewEvents. */
    public final void onAction(Object input) {
        BaseAction action = (BaseAction) input;
        // Topics-page events are checked first; any one other than SELECT_TOPIC, such as back,
        // ends the whole feedback, not just the topics page.
        if (action.eventType instanceof TopicsViewEvent) {
            switch ((TopicsViewEvent) action.eventType) {
                case SELECT_TOPIC:
                    // The page is finished only after the topic is stored, so the send state
                    // recomputed next already includes the topic.
                    topic = (FeedbackTopic) action.payload;
                    ((Activity) topicsScreen.getUi()).finish();
                    enableSend();
                    return;
                default:
                    close();
                    return;
            }
        }
        // Actions from any other source are ignored.
        if (!(action.eventType instanceof FeedbackEvent)) {
            return;
        }
        switch ((FeedbackEvent) action.eventType) {
            case EXIT:
                close();
                return;
            case DETAILS_CHANGED:
                details = (String) action.payload;
                enableSend();
                return;
            case SEND:
                send();
                return;
            // Other FeedbackEvents change nothing.
            default:
        }
    }

    final void enableSend() {
        // Enabled only when a topic is picked and the details hold text other than whitespace; for
        // example, topic set with details "  " trims to empty and gives false.
        screen.accept(new FeedbackAction(FeedbackActionType.ENABLE_SEND,
                topic != null && details != null && !details.trim().isEmpty()));
    }

    /** Sends the feedback; once the server answers, the page says so and closes. */
    final void send() {
        // Send is disabled before the request starts, so a second tap cannot send the same
        // feedback twice while it runs.
        screen.accept(new FeedbackAction(FeedbackActionType.ENABLE_SEND, Boolean.FALSE));
        screen.accept(new FeedbackAction(FeedbackActionType.SHOW_PROGRESS, Boolean.TRUE));
        // The client must also be a PresenterContext whose session is an OrderChannelController;
        // otherwise the cast throws.
        OrderChannelController channel = (OrderChannelController) ((PresenterContext) client).session();
        // The request waits for the ANSWER_ID message; the callbacks run when it answers or fails.
        channel.api.request(new AddAppFeedbackRequest(topic, details), ANSWER_ID).subscribe(answer -> {
            screen.accept(new FeedbackAction(FeedbackActionType.SHOW_PROGRESS, Boolean.FALSE));
            screen.accept(new FeedbackAction(FeedbackActionType.SHOW_FEEDBACK_SENT, null));
            // The page closes itself after its delay, so this path does not call
            // navigation().close as close() does.
            screen.accept(new FeedbackAction(FeedbackActionType.CLOSE_DELAYED, null));
            // Success reports the result just as close() does, so the caller sees the feedback end
            // either way.
            resultSubject.onNext(this);
        }, error -> {
            // On failure progress is hidden and send is re-enabled from the kept topic and
            // details, so the user can try again without retyping.
            screen.accept(new FeedbackAction(FeedbackActionType.SHOW_PROGRESS, Boolean.FALSE));
            enableSend();
        });
    }

    final void close() {
        // The result is emitted before the page is closed.
        resultSubject.onNext(this);
        navigation().close(this);
    }

    final ActivityScreenNavigator navigation() {
        // The client must also be ScreenArgs whose host navigation is an ActivityScreenNavigator.
        return (ActivityScreenNavigator) ((ScreenArgs) client).host().navigation;
    }

    /** The id the controller was started with, which its pages are opened with. */
    final int id() {
        // Finds the key under which this controller is stored in started, by identity.
        for (Map.Entry<Integer, BaseController> entry : started.entrySet()) {
            if (entry.getValue() == this) {
                return entry.getKey();
            }
        }
        // 0 when the controller is not in started.
        return 0;
    }
}
