/*
 * An immutable pair of the entered code, which may be null, and the length a complete code must
 * have.
 */
package app.ui.event;

/**
 * The code shown in the code entry field and the length it must have; code is null when none
 * has been entered.
 */
public final class CodeInput {

    public CodeInput(String code, int codeLength) {
        this.code = code;
        this.codeLength = codeLength;
    }

    public final String code;
    public final int codeLength;
}
