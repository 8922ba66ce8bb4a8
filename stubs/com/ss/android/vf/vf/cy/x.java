// Stand-in for the Pangle download library's deep-link pair (com.ss.android.vf.vf.cy.x) and its builder: only the members the tree calls.
package com.ss.android.vf.vf.cy;

public class x {
    private String first;
    private String second;
    public x() {
    }

    public static class vf {
        private final x value = new x();
        public vf() {
        }
        public vf vf(String a0) {
            value.first = a0;
            return this;
        }
        public vf s(String a0) {
            value.second = a0;
            return this;
        }
        public x vf() {
            return value;
        }
    }
}
