// Stand-in for the desugared JDK's j$.util.Map$_EL (Map's default methods), which the app's code
// names; hands on to java.util.Map.
package j$.util;

import java.util.Map;

public final class Map$_EL {
    private Map$_EL() {
    }

    public static <K, V> V computeIfAbsent(Map<K, V> map, K key, java.util.function.Function<? super K, ? extends V> f) {
        return map.computeIfAbsent(key, f);
    }

    public static <K, V> V getOrDefault(Map<K, V> map, Object key, V defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }
}
