/*
 * Lists every action of the add-card screen: a CHANGED and FOCUS pair for most input fields, plus
 * submit, scan, country and phone code selection, cancel, support and close.
 */
package cardactions;

/**
 * The add-card screen's actions, in the order of AddCreditCardController.handleAction's cases
 * (it dispatches by ordinal). The *_FOCUS actions carry the field's focus flag.
 */
public enum CardActionType {
    SUBMIT,
    ADD_LATER,
    ADD_CARD,
    SCAN_CARD,
    NUMBER_CHANGED,
    NUMBER_FOCUS,
    EXPIRE_DATE_CHANGED,
    EXPIRE_DATE_FOCUS,
    CVV_CHANGED,
    CVV_FOCUS,
    POSTAL_CODE_CHANGED,
    POSTAL_CODE_FOCUS,
    NAME_CHANGED,
    NAME_FOCUS,
    EMAIL_CHANGED,
    EMAIL_FOCUS,
    DNI_CHANGED,
    DNI_FOCUS,
    SELECT_COUNTRY,
    CITY_CHANGED,
    CITY_FOCUS,
    STREET_ADDRESS_CHANGED,
    STREET_ADDRESS_FOCUS,
    PAYER_NAME_CHANGED,
    PAYER_NAME_FOCUS,
    SELECT_PHONE_CODE,
    PHONE_NUMBER_CHANGED,
    PHONE_NUMBER_FOCUS,
    CANCEL_WORKING,
    OPEN_SUPPORT,
    /**
     * New constants belong after CLOSE, because inserting or reordering shifts the ordinals that
     * dispatch relies on.
     */
    CLOSE
}
