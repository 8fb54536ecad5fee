/*
 * Events the phone sign-in screen sends, from number edits and terms to code requests and country
 * choice.
 */
package bc;

/**
 * The events of the phone sign-in screen (MultiScreenPresenter screenType 0).
 */
public enum TermsAction {
    EXIT,
    NATIONAL_NUMBER_CHANGED,
    INTERNATIONAL_NUMBER_CHANGED,
    AGREE_WITH_TERMS,
    SHOW_TERMS,
    REQUEST_CODE,
    SHOW_COMPANY_INFO,
    SELECT_COUNTRY
}
