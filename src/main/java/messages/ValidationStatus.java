/*
 * Nine validation states with fixed integer codes; the codes 6 through 9 are not assigned.
 */
package messages;

public enum ValidationStatus {
    NOT_VALIDATED(0x1),
    ACCEPTED(0x2),
    REJECTED(0x3),
    DELETED(0x4),
    EXPIRED(0x5),
    ERROR(0xa),
    PROCESSING_3DS(0xb),
    VALIDATING_3DS(0xc),
    ACCEPTED_PENDING(0xd);

    public final int code;

    ValidationStatus(int $n) {
        this.code = $n;
    }

}
