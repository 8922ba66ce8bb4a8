/*
 * Supplies a fixed table of 46 integer codes through the IdTable getters, one constant per getter,
 * with no fields or state, so every instance returns the same values whatever the call order.
 * Taken together the 46 return values are each integer from 0 to 45 exactly once, so no two
 * getters share a code and every value fits an index range of 0 to 45. IdTableTertiary returns the
 * same value from every getter, and IdTableSecondary differs only in getId27 and getId33.
 */
package app.codes;

import app.core.IdTable;

public final class IdTablePrimary implements IdTable {

    @Override
    public int getId1() {
        // The values are not in getter order: getId1 yields 40 while getId43 yields the lowest
        // code, 0.
        return 40;
    }

    @Override
    public int getId2() {
        return 21;
    }

    @Override
    public int getId3() {
        return 13;
    }

    @Override
    public int getId4() {
        return 25;
    }

    @Override
    public int getId5() {
        return 43;
    }

    @Override
    public int getId6() {
        return 11;
    }

    @Override
    public int getId7() {
        return 10;
    }

    @Override
    public int getId8() {
        return 32;
    }

    @Override
    public int getId9() {
        return 4;
    }

    @Override
    public int getId10() {
        return 34;
    }

    @Override
    public int getId11() {
        return 7;
    }

    @Override
    public int getId12() {
        return 29;
    }

    @Override
    public int getId13() {
        return 35;
    }

    @Override
    public int getId14() {
        return 16;
    }

    @Override
    public int getId15() {
        return 12;
    }

    @Override
    public int getId16() {
        return 26;
    }

    @Override
    public int getId17() {
        return 24;
    }

    @Override
    public int getId18() {
        return 36;
    }

    @Override
    public int getId19() {
        return 1;
    }

    @Override
    public int getId20() {
        return 2;
    }

    @Override
    public int getId21() {
        return 19;
    }

    @Override
    public int getId22() {
        return 5;
    }

    @Override
    public int getId23() {
        return 31;
    }

    @Override
    public int getId24() {
        return 37;
    }

    @Override
    public int getId25() {
        return 20;
    }

    @Override
    public int getId26() {
        return 14;
    }

    @Override
    public int getId27() {
        // Highest code in this table, 45; IdTableSecondary returns 56 here instead.
        return 45;
    }

    @Override
    public int getId28() {
        return 17;
    }

    @Override
    public int getId29() {
        return 22;
    }

    @Override
    public int getId30() {
        return 28;
    }

    @Override
    public int getId31() {
        return 38;
    }

    @Override
    public int getId32() {
        return 39;
    }

    @Override
    public int getId33() {
        // IdTableSecondary returns 55 for this getter instead of 44.
        return 44;
    }

    @Override
    public int getId34() {
        return 30;
    }

    @Override
    public int getId35() {
        return 33;
    }

    @Override
    public int getId36() {
        return 27;
    }

    @Override
    public int getId37() {
        return 41;
    }

    @Override
    public int getId38() {
        return 23;
    }

    @Override
    public int getId39() {
        return 42;
    }

    @Override
    public int getId40() {
        return 3;
    }

    @Override
    public int getId41() {
        return 9;
    }

    @Override
    public int getId42() {
        return 8;
    }

    @Override
    public int getId43() {
        // Zero is one of the 46 distinct codes here, not a missing-value marker.
        return 0;
    }

    @Override
    public int getId44() {
        return 15;
    }

    @Override
    public int getId45() {
        return 6;
    }

    @Override
    public int getId46() {
        return 18;
    }
}
