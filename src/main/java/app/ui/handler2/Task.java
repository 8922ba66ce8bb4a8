/*
 * Abstract unit of work run against a ParamStore that reports through a Callback2 with begin and
 * end; its running flag starts false.
 */
package app.ui.handler2;

import ad.control.ParamStore;

public abstract class Task {

    public boolean running;

    public Task() {
        super();
        this.running = false;
    }

    public abstract void execute(ParamStore param1, Callback2 param2);

    public interface Callback2 {

        void begin();
        void end();
    }
}
