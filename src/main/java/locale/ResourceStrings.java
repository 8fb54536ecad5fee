package locale;

import android.content.Context;

import java.lang.reflect.Proxy;

/**
 * LocalizedStrings read from the app's string resources: each method reads the string named as
 * the method, formatted with its arguments; a text without a resource is null.
 */
public final class ResourceStrings {
    public static LocalizedStrings of(Context context) {
        return (LocalizedStrings) Proxy.newProxyInstance(LocalizedStrings.class.getClassLoader(), new Class[]{LocalizedStrings.class}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "LocalizedStrings";
            }
            int id = context.getResources().getIdentifier(method.getName(), "string", context.getPackageName());
            return id == 0 ? null : args == null ? context.getString(id) : context.getString(id, args);
        });
    }
}
