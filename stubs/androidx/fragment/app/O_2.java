// Replacement for the fragment library's activity base class.
package androidx.fragment.app;

import android.app.Activity;

public class O_2 extends Activity {
}
