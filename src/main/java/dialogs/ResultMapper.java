/*
 * Returns, by code, what a 3-D Secure dialog button produces when pressed, which is null for the
 * codes that only close the dialog.
 */
package dialogs;

import java.util.function.Supplier;

import action.BaseAction;

import chain.ChainAction;

/**
 * What a dialog button of the 3-D Secure page gives its presenter's chain, by code: 11 (the
 * "can't cancel" alert's button) and 13 (stay, on the leave confirmation) nothing, the dialog only
 * closes; 12 (leave, on the leave confirmation) the confirmed EXIT.
 */
public final class ResultMapper implements Supplier {
    public final int code;

    public ResultMapper(int code) {
        this.code = code;
    }

    @Override
    public Object get() {
        switch (code) {
            case 11:
            case 13:
                return null;
            case 12:
                // The EXIT carries Boolean.TRUE as its payload to mark it as confirmed.
                return new BaseAction(ChainAction.EXIT, Boolean.TRUE);
            default:
                // An unknown code throws when the button is pressed.
                throw new IllegalStateException("code " + code);
        }
    }
}
