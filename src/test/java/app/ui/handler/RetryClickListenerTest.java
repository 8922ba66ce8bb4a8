package app.ui.handler;

import static org.junit.Assert.assertEquals;

import app.ui.state.LoadState;

import org.junit.Test;

/**
 * RetryClickListener: a tap starts loading again only after a failed or a completed load; after the last page it does
 * nothing.
 */
public class RetryClickListenerTest {

    private int loads;

    private int loadsAfterTapIn(LoadState state) {
        loads = 0;
        LoadStateHolder holder = new LoadStateHolder();
        holder.setOnLoadListener(() -> loads++);
        holder.loadState = state;
        new RetryClickListener(holder).onClick(null);
        return loads;
    }

    @Test
    public void retriesOnlyAfterFailOrComplete() {
        assertEquals(1, loadsAfterTapIn(LoadState.Fail));
        assertEquals(1, loadsAfterTapIn(LoadState.Complete));
        assertEquals(0, loadsAfterTapIn(LoadState.End));
    }
}
