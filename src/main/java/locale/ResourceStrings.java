/*
 * Builds dynamic-proxy implementations of text interfaces. Every call is resolved to a string
 * resource looked up by the method's name at the time of the call.
 */
package locale;

import android.content.Context;

import java.lang.reflect.Proxy;

/**
 * LocalizedStrings read from the app's string resources: each method reads the string named as
 * the method, formatted with its arguments; a text without a resource is null.
 */
public final class ResourceStrings {
    public static LocalizedStrings of(Context context) {
        return of(context, LocalizedStrings.class);
    }

    /** Any texts interface (strings.ScreenStrings, text.TextResources) read the same way. */
    public static <T> T of(Context context, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object's methods are answered without resources: equals compares identity,
                // hashCode gives the identity hash, and anything else, such as toString, gives the
                // interface's simple name.
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // getIdentifier returns 0 when no string resource has this name, so each method and
            // its resource must keep the same name.
            int id = context.getResources().getIdentifier(method.getName(), "string", context.getPackageName());
            // With arguments, the resource is used as a format string. For example, a resource
            // "Hello %1$s" called as hello("A") gives "Hello A".
            return id == 0 ? null : args == null ? context.getString(id) : context.getString(id, args);
        }));
    }
}
