/*
 * Lists what the background restrictions flow needs from its screen. Subclasses supply the dialog
 * and the two sets of texts. dialogResults is made here, while okButton and navigator are left for
 * others to set.
 */
package restrictions;

import java.util.List;

import dialogs.DialogType;

import io.reactivex.rxjava3.subjects.h_2;

import navigation.Navigator;

/**
 * What the background restrictions check needs of its screen: a dialog with the restrictions'
 * texts, its OK button and results, and the navigator that opens the restrictions settings.
 */
public abstract class RestrictionsPresenter {
    /**
     * Final and made once per presenter, so every user of it shares the same subject.
     */
    public final h_2 dialogResults = new h_2();
    /**
     * okButton and navigator stay null until assigned; nothing here sets them.
     */
    public Object okButton;
    public Navigator navigator;

    public abstract void showDialog(String tag, DialogType type, String title, String message, List buttons, Object payload);

    public abstract Texts getRestrictionStrings();

    public abstract Texts getCommonStrings();

    /**
     * A screen's texts: a title, a message and a footer.
     */
    public interface Texts {
        String getTitle();

        String getMessage();

        String getFooter();
    }
}
