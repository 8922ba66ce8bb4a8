/*
 * Maps each of the 46 CodeProvider methods, code0 through code45, to the integer in its own name,
 * as a literal return with no lookup or computation. The class keeps no fields, so calls need no
 * order, share no state and give the same result on every call and every instance. The methods are
 * listed out of numeric order, and their position in the file changes nothing about what they
 * return.
 */
package app.codes;

import app.api.CodeProvider;

/**
 * Static implementation of value table
 */
public final class ValueTable implements CodeProvider {
    /**
     * Returns 40 because the suffix is 40. The suffix is read as a whole number, so code40 gives
     * 40 while code4 further down gives 4.
     */
    @Override public int code40() { return 40; }
    @Override public int code21() { return 21; }
    @Override public int code13() { return 13; }
    @Override public int code25() { return 25; }
    @Override public int code43() { return 43; }
    @Override public int code11() { return 11; }
    @Override public int code10() { return 10; }
    @Override public int code32() { return 32; }
    @Override public int code4()  { return 4; }
    @Override public int code34() { return 34; }
    @Override public int code7()  { return 7; }
    @Override public int code29() { return 29; }
    @Override public int code35() { return 35; }
    @Override public int code16() { return 16; }
    @Override public int code12() { return 12; }
    @Override public int code26() { return 26; }
    @Override public int code24() { return 24; }
    @Override public int code36() { return 36; }
    @Override public int code1()  { return 1; }
    @Override public int code2()  { return 2; }
    @Override public int code19() { return 19; }
    @Override public int code5()  { return 5; }
    @Override public int code31() { return 31; }
    @Override public int code37() { return 37; }
    @Override public int code20() { return 20; }
    @Override public int code14() { return 14; }
    @Override public int code45() { return 45; }
    @Override public int code17() { return 17; }
    @Override public int code22() { return 22; }
    @Override public int code28() { return 28; }
    @Override public int code38() { return 38; }
    @Override public int code39() { return 39; }
    @Override public int code44() { return 44; }
    @Override public int code30() { return 30; }
    @Override public int code33() { return 33; }
    @Override public int code27() { return 27; }
    @Override public int code41() { return 41; }
    @Override public int code23() { return 23; }
    @Override public int code42() { return 42; }
    @Override public int code3()  { return 3; }
    @Override public int code9()  { return 9; }
    @Override public int code8()  { return 8; }
    /**
     * Gives 0, the lowest value any method here returns; code45 gives the highest, so every result
     * lies in 0 to 45.
     */
    @Override public int code0()  { return 0; }
    @Override public int code15() { return 15; }
    @Override public int code6()  { return 6; }
    @Override public int code18() { return 18; }
}
