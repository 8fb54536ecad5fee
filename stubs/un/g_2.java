package un;

/**
 * Stand-in for Kotlin's kotlin.jvm.internal.Lambda under its shrunk name (un.g_2), the base of
 * compiled lambdas: it holds the arity.
 */
public abstract class g_2 extends kotlin.jvm.internal.Lambda {
    public g_2(int arity) {
        super(arity);
    }
}
