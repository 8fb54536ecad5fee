/*
 * Base for turning values into display text: it holds Android Resources for string lookup and
 * leaves the value-to-label mapping to subclasses.
 */
package app.text;

import android.content.res.Resources;

public abstract class ResourceTextProvider
{
    public final Resources resources;

    public ResourceTextProvider(Resources key)
    {
        this.resources = key;
    }

    public final String getString(int value)
    {
        return this.resources.getString(value);
    }

    public abstract String toLabel(Object value);
}
