/*
 * Fixed-arity callbacks Call0 to Call5 and VarargsCall, behind one generic call(Object...), which
 * ServiceRegistry.CallDispatcher routes to the callback whose arity matches the argument count.
 */
package reflect.proxy;

import androidx.annotation.NonNull;

public interface Invoker {

    interface Call0<R> {
        R call();
    }

    interface Call1<P1, R> {
        R call(P1 p1);
    }

    interface Call2<P1, P2, R> {
        R call(P1 p1, P2 p2);
    }

    interface Call3<P1, P2, P3, R> {
        R call(P1 p1, P2 p2, P3 p3);
    }

    interface Call4<P1, P2, P3, P4, R> {
        R call(P1 p1, P2 p2, P3 p3, P4 p4);
    }

    interface Call5<P1, P2, P3, P4, P5, R> {
        R call(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
    }

    /**
     * Fallback for any argument count, including counts from zero to five that the fixed-arity
     * interfaces do not claim.
     */
    interface VarargsCall<R> {
        R call(@NonNull Object... args);
    }

    <T> T call(Object... args);

}
