package app.presentation.screen;

import java.util.function.Function;

import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;

/**
 * Picks the widget of a screen property from the attached view, chosen by id: 13 and 14 the
 * feedback topics page's (app.screen2.BaseScreen on FeedbackTopicsActivity) title and topics list.
 */
public final class ScreenFactory implements Function {
    public final int id;

    public ScreenFactory(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        switch (id) {
            case 13:
                return ((FeedbackTopicsActivity) view).pageTitle.getValue();
            case 14:
                return ((FeedbackTopicsActivity) view).itemsList.getValue();
            default:
                throw new IllegalStateException("id " + id);
        }
    }
}
