/*
 * Plain CountDownLatch; the count sets how many countDown calls release waiters.
 */
package app.sync;

import java.util.concurrent.CountDownLatch;

public class ReadyLatch extends CountDownLatch {
    public ReadyLatch(int i) {
        super(i);
    }
}
