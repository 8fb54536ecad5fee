/*
 * Bundles a raw, untyped list of phone codes with the code currently selected.
 */
package app.ui.event;

import java.util.List;

public final class PhoneCodeList {

    public PhoneCodeList(
            String selectedPhoneCode,
            List phoneCodes) {

        this.phoneCodes = phoneCodes;

        this.selectedPhoneCode = selectedPhoneCode;
    }

    @Override
    public final String toString() {
        // Prints only the list's size, not its items; a null list makes this throw
        // NullPointerException.
        return "PhoneCodesContainer{" +
                "phoneCodesSize=" + phoneCodes.size() +
                ", selectedPhoneCode=" + selectedPhoneCode +
                '}';
    }

    @SuppressWarnings("rawtypes")
    public final List phoneCodes;
    public final String selectedPhoneCode;
}
