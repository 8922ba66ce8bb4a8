/*
 * Gives frame timestamps by frame index through a shared holder singleton. getFrameClock returns
 * the holder's single default clock, which reports 0 for every frame.
 */
package app.session.bridge;

import kotlin.jvm.JvmStatic;

public interface FrameClock {

    public static final class FrameClockHolder {
        public static final FrameClockHolder INSTANCE = new FrameClockHolder();

        private static final FrameClock DEFAULT_CLOCK = new NoOpFrameClock();

        private FrameClockHolder() {
            // Singleton
        }

        /**
         * Does nothing, since the holder keeps only a constant default clock.
         */
        @JvmStatic
        public static void reset() {
            // No state to reset
        }

        public FrameClock getClock() {
            return DEFAULT_CLOCK;
        }

        public static final class NoOpFrameClock implements FrameClock {
            @Override
            public long getFrameTime(int frameIndex) {
                return 0;
            }
        }
    }

    FrameClockHolder HOLDER = FrameClockHolder.INSTANCE;

    static FrameClock getFrameClock() {
        return HOLDER.getClock();
    }

    public long getFrameTime(int frameIndex);
}
