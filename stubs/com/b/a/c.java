// Stand-in for the animation listener adapter under its shortened name: both callbacks do nothing.
package com.b.a;

public class c implements b {
    @Override
    public void a(a_2 animation) {
    }

    @Override
    public void b(a_2 animation) {
    }
}
