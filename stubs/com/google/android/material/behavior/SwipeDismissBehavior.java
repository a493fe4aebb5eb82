// Replacement for the swipe-to-dismiss behaviour: holds its drag helper.
package com.google.android.material.behavior;

import drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
}
