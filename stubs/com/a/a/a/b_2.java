// Stand-in for the technique names of the view-animation library under their shortened name; each
// maps to the androidanimations technique of the same name.
package com.a.a.a;

import com.daimajia.androidanimations.library.Techniques;

public enum b_2 {
    FadeOut, Tada, Shake, RubberBand, Bounce, SlideOutLeft, SlideInRight;

    final Techniques technique() {
        return Techniques.valueOf(name());
    }
}
