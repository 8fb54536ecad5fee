/*
 * Immutable bundle for one background restriction. It holds a function giving the title from a
 * Context, a function building the Intent from a Context and a Navigator, and the preference key;
 * all three are stored as given.
 */
package app.restriction;

import android.content.Context;
import android.content.Intent;

import app.navigation.Navigator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A background restriction's title, the screen that lifts it (null: none) and the preference key
 * that records it was handled.
 */
public final class RestrictionConfig {
    public final Function1<Context, String> titleProvider;
    public final Function2<Context, Navigator, Intent> intentFactory;
    public final String prefKey;

    public RestrictionConfig(Function1<Context, String> titleProvider, Function2<Context, Navigator, Intent> intentFactory, String prefKey) {
        this.titleProvider = titleProvider;
        this.intentFactory = intentFactory;
        this.prefKey = prefKey;
    }
}
