// Stand-in for RxJava 3's RxJavaPlugins under the name rxplugins.AssemblyHooks: the assembly hook a
// new Flowable passes through (no served jar holds the shrunk RxJava the app calls). The app
// registers no hook, so a Flowable comes out as it went in.
package rxplugins;

import io.reactivex.rxjava3.core.g_2;

public final class AssemblyHooks {
    private AssemblyHooks() {
    }

    public static <T> g_2<T> onAssembly(g_2<T> source) {
        // No hook can be set here, unlike RxJavaPlugins.setOnFlowableAssembly.
        return source;
    }
}
