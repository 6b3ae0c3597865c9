// Stand-in for the entry point of the view-animation library under its shortened name.
package com.a.a.a;

public final class c_2 {
    public static d_2 a(b_2 technique) {
        return new d_2(technique);
    }
}
