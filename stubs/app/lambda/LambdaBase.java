// Stand-in for the Kotlin runtime's kotlin.jvm.internal.Lambda under the shrunk name the app's
// merged lambdas extend (lambda.LambdaBase, app.lambda.LambdaBase, functions.LambdaBase).
package app.lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
