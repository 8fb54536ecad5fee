/*
 * The readers switch on ordinals, so each constant's position is part of the contract. For
 * example, inserting a constant earlier would move MERGE_CONFIRMED from 8 to 9, and
 * AccountMergeFlow would no longer match it.
 */
package actions;

/**
 * What the user does on the code entry screen (app.phoneverification.CodeVerificationBase reads
 * ordinals 0 to 5, AccountMergeFlow 6 to 8): back, the call warning acknowledged, a new code asked
 * for, the terms opened, try again, the code typed, the current password, the merge password and
 * the merge confirmed.
 */
public enum ScreenActionType {
    BACK,
    CALL_WARNING_CONFIRMED,
    RESEND_CODE,
    TERMS_CLICKED,
    TRY_AGAIN,
    CODE_CHANGED,
    CURRENT_PASSWORD_ENTERED,
    MERGE_PASSWORD_ENTERED,
    MERGE_CONFIRMED
}
