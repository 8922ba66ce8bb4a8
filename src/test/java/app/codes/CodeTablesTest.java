package app.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.CodeProvider;
import app.core.IdTable;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The code tables: every ValueTable copy gives codeN() == N for 0..45; IdTablePrimary and IdTableTertiary
 * give each of 0..45 once, getter by getter alike; IdTableSecondary differs only at getId27/getId33 and
 * keeps all 46 values distinct, without 44 and 45.
 */
public class CodeTablesTest {

    private static int id(IdTable table, int n) throws Exception {
        return (Integer) IdTable.class.getMethod("getId" + n).invoke(table);
    }

    @Test
    public void valueTablesReturnTheirOwnNumber() throws Exception {
        for (CodeProvider p : new CodeProvider[]{new ValueTable(), new ValueTableCopyA(),
                new ValueTableCopyB(), new ValueTableCopyC()}) {
            for (int n = 0; n <= 45; n++) {
                assertEquals(p.getClass().getSimpleName() + " code" + n, n,
                        (int) (Integer) CodeProvider.class.getMethod("code" + n).invoke(p));
            }
        }
    }

    @Test
    public void idTablesCoverTheRangeAndDifferOnlyWhereDocumented() throws Exception {
        IdTable primary = new IdTablePrimary();
        IdTable secondary = new IdTableSecondary();
        IdTable tertiary = new IdTableTertiary();
        Set<Integer> primaryValues = new HashSet<>();
        Set<Integer> secondaryValues = new HashSet<>();
        for (int n = 1; n <= 46; n++) {
            primaryValues.add(id(primary, n));
            secondaryValues.add(id(secondary, n));
            assertEquals("getId" + n, id(primary, n), id(tertiary, n));
            if (n != 27 && n != 33) {
                assertEquals("getId" + n, id(primary, n), id(secondary, n));
            }
        }
        for (int v = 0; v <= 45; v++) {
            assertTrue(primaryValues.contains(v));
        }
        assertEquals(46, secondaryValues.size());
        assertTrue(secondaryValues.contains(55) && secondaryValues.contains(56));
        assertTrue(!secondaryValues.contains(44) && !secondaryValues.contains(45));
    }
}
