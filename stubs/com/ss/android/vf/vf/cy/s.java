// Stand-in for the Pangle download library's deep-link extra (com.ss.android.vf.vf.cy.s): only the members the tree calls.
package com.ss.android.vf.vf.cy;

public class s {
    private long id;
    private String first;
    private String second;
    private String third;
    public s() {
    }
    public void vf(long a0) {
        id = a0;
    }
    public void s(String a0) {
        first = a0;
    }
    public void m(String a0) {
        second = a0;
    }
    public void vf(String a0) {
        third = a0;
    }
}
