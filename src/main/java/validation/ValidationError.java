/*
 * A closed set of per-field error codes: most fields have a REQUIRED code and some also an INVALID
 * one. The two phone codes put the adjective first.
 */
package validation;

/**
 * What is wrong with a field of the add-card form: a required field left empty, or a value that
 * is not valid.
 */
public enum ValidationError {
    NUMBER_REQUIRED,
    NUMBER_INVALID,
    EXPIRE_DATE_REQUIRED,
    EXPIRE_DATE_INVALID,
    CVV_REQUIRED,
    CVV_INVALID,
    POSTAL_CODE_REQUIRED,
    POSTAL_CODE_INVALID,
    NAME_REQUIRED,
    EMAIL_REQUIRED,
    EMAIL_INVALID,
    DNI_REQUIRED,
    CITY_REQUIRED,
    STREET_ADDRESS_1_REQUIRED,
    PAYER_NAME_REQUIRED,
    REQUIRED_PHONE_NUMBER,
    INVALID_PHONE_NUMBER
}
