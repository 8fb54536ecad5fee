/*
 * Hands a cache its source on demand: the owner is cast by kind and one of its fields returned;
 * only kind 18 exists, others throw.
 */
package app.caching;

import java.util.function.Supplier;

import app.dispatch.SideMenuPresenter;

/**
 * What a documents cache is made with, by kind: 18 the side menu's refresh, the subject its
 * combined list is rebuilt on.
 */
public final class CacheSupplier implements Supplier {
    public final int kind;
    public final Object owner;

    public CacheSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 18:
                // The owner must be a SideMenuPresenter; its events field is returned as is.
                return ((SideMenuPresenter) owner).events;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
