/*
 * Defines state codes 0 to 5. The four assigned in the static block are not compile-time
 * constants, so switch labels cannot use them.
 */
package app.binding3;

public class StateCodes {

    public static final int STATE_NONE;
    public static final int STATE_ONE   = 1;
    public static final int STATE_TWO;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR;
    public static final int STATE_FIVE;

    static {
        STATE_FOUR = 4;
        STATE_FIVE = 5;
        STATE_NONE = 0;
        STATE_TWO  = 2;
    }

}
