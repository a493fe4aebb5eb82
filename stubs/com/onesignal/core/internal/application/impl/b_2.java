// Stand-in for the push service's application service: records the lifecycle steps it is given.
package com.onesignal.core.internal.application.impl;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<Runnable> steps = new ArrayList<>();

    public static void f(b_2 service, Runnable step, b_2 source) {
        service.steps.add(step);
    }
}
