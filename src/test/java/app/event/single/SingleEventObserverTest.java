package app.event.single;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** SingleEventObserver: the first value is swallowed, each later one reaches the wrapped observer. */
public class SingleEventObserverTest {

    @Test
    public void swallowsOnlyTheFirstValue() {
        List<Integer> seen = new ArrayList<>();
        SingleEventObserver<Integer> observer = new SingleEventObserver<>(seen::add);
        observer.onChanged(1);
        observer.onChanged(2);
        observer.onChanged(1);
        assertEquals(Arrays.asList(2, 1), seen);
    }
}
