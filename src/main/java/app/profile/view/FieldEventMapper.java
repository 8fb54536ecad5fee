/*
 * Turns any change of one text input into a FIELD_CLEARED action carrying that input's number.
 */
package app.profile.view;

import app.profile.input.ProfileEditInput;

import io.reactivex.rxjava3.functions.Function;

/**
 * The event of a text input of the user page's form that was emptied (FIELD_CLEARED), with the
 * field's number: 0 the emergency phone, 1 the name, 2 the phone, 3 the email.
 */
public final class FieldEventMapper implements Function {
    public final int field;

    public FieldEventMapper(int field) {
        this.field = field;
    }

    @Override
    public final Object apply(Object text) {
        // The text itself is ignored. For field 3, every call yields a new action of FIELD_CLEARED
        // with payload 3.
        return new action.BaseAction(ProfileEditInput.FIELD_CLEARED, field);
    }
}
