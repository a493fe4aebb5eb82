// Replacement for the drag helper: settles its view one pixel per frame toward a target left edge.
package drag;

import android.view.View;

public class DragHelper {
    private final View view;
    private final int targetLeft;

    public DragHelper(View view, int targetLeft) {
        this.view = view;
        this.targetLeft = targetLeft;
    }

    public boolean settle() {
        view.offsetLeftAndRight(Integer.signum(targetLeft - view.getLeft()));
        return view.getLeft() != targetLeft;
    }
}
