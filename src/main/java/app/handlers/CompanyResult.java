/*
 * Immutable answer of the company check; a reader must treat both null and EntityId.EMPTY as no
 * company.
 */
package app.handlers;

import messages.EntityId;

/**
 * The answer of the registration's company check: the company the driver is in (null or
 * EntityId.EMPTY when none).
 */
public final class CompanyResult {
    public final EntityId companyId;

    public CompanyResult(EntityId companyId) {
        this.companyId = companyId;
    }
}
