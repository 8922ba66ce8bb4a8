package app.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** OnceObserver: the first value (a LiveData's replay) is dropped; every later one, repeats included, is passed on. */
public class OnceObserverTest {

    @Test
    public void dropsOnlyTheFirstValue() {
        List<String> seen = new ArrayList<>();
        OnceObserver<String> observer = new OnceObserver<>(seen::add);
        observer.onChanged("replayed");
        observer.onChanged("a");
        observer.onChanged("a");
        observer.onChanged("replayed");
        assertEquals(Arrays.asList("a", "a", "replayed"), seen);
    }
}
