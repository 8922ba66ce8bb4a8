/*
 * Holds one bytecode instruction as a mutable pair: an integer opcode and an array of untyped
 * operands. Public constants name the opcode values 0 through 33.
 */
package app.bytecode;

/**
 * Represents a single bytecode instruction.
 */
public class Instruction {
    /**
     * Not checked against the OPCODE_ constants, so any int is stored, including values outside 0
     * to 33.
     */
    private int opcode;
    private Object[] operands;
    
    // Opcode values (0-33 range)
    public static final int OPCODE_0 = 0;
    /**
     * Each constant equals its numeric suffix, so comparing getOpcode() with a constant is the
     * same as comparing with the plain integer.
     */
    public static final int OPCODE_1 = 1;
    public static final int OPCODE_2 = 2;
    public static final int OPCODE_3 = 3;
    public static final int OPCODE_4 = 4;
    public static final int OPCODE_5 = 5;
    public static final int OPCODE_6 = 6;
    public static final int OPCODE_7 = 7;
    public static final int OPCODE_8 = 8;
    public static final int OPCODE_9 = 9;
    public static final int OPCODE_10 = 10;
    public static final int OPCODE_11 = 11;
    public static final int OPCODE_12 = 12;
    public static final int OPCODE_13 = 13;
    public static final int OPCODE_14 = 14;
    public static final int OPCODE_15 = 15;
    public static final int OPCODE_16 = 16;
    public static final int OPCODE_17 = 17;
    public static final int OPCODE_18 = 18;
    public static final int OPCODE_19 = 19;
    public static final int OPCODE_20 = 20;
    public static final int OPCODE_21 = 21;
    public static final int OPCODE_22 = 22;
    public static final int OPCODE_23 = 23;
    public static final int OPCODE_24 = 24;
    public static final int OPCODE_25 = 25;
    public static final int OPCODE_26 = 26;
    public static final int OPCODE_27 = 27;
    public static final int OPCODE_28 = 28;
    public static final int OPCODE_29 = 29;
    public static final int OPCODE_30 = 30;
    public static final int OPCODE_31 = 31;
    public static final int OPCODE_32 = 32;
    public static final int OPCODE_33 = 33;
    
    /**
     * Creates a new instruction with the specified opcode and operands.
     */
    public Instruction(int opcode, Object... operands) {
        this.opcode = opcode;
        // Varargs rules apply here. A call with no operands stores an empty array, and a call
        // passing an Object[] stores that same array, so later changes by the caller show through
        // getOperands.
        this.operands = operands;
    }
    
    /**
     * Unlike the constructor, this can store null, which getOperands then returns as is.
     */
    public void setOperands(Object[] operands) { this.operands = operands; }
    
    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }
    
    public int getOpcode() {
        return opcode;
    }
    
    public Object[] getOperands() {
        return operands;
    }
}
