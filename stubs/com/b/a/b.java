// Stand-in for the animation listener of the view-animation library that the code names under its
// shortened name: a() runs when an animation starts, b() when it ends.
package com.b.a;

public interface b {
    void a(a_2 animation);

    void b(a_2 animation);
}
