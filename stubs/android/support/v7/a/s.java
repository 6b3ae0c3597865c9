// Stand-in for the compatibility activity base under its shortened name: a platform Activity whose
// d() gives the delegate that reaches the platform action bar.
package android.support.v7.a;

import android.app.Activity;

public class s extends Activity {
    public final t d() {
        return new t(this);
    }
}
