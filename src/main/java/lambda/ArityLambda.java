package lambda;

import java.io.Serializable;

import u5.k_2;

/**
 * Base for lambdas with a fixed argument count. The arity is set once and then returned by a().
 */
public abstract class ArityLambda implements c_2, Serializable {

    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final int a() {
        return arity;
    }

    @Override
    public final String toString() {
        String string = g_2.a(this);
        k_2.u(string, "renderLambdaToString(this)");
        return string;
    }
}
