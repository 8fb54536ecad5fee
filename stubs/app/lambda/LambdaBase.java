package app.lambda;

/**
 * Stand-in for Kotlin's kotlin.jvm.internal.Lambda under the name app.lambda.LambdaBase, the base
 * of compiled lambdas: it holds the arity.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
