// Stand-in for the animation handed to the listeners in com.b.a: it wraps the running animator of
// the androidanimations library.
package com.b.a;

public final class a_2 {
    public final com.nineoldandroids.animation.Animator animator;

    public a_2(com.nineoldandroids.animation.Animator animator) {
        this.animator = animator;
    }
}
