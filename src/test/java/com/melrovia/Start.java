/*
 * Runs the app under Robolectric from the splash into MainActivity. splash() is shared with
 * MainActivityTest. run() prints which activity the splash started and whether the splash is
 * finishing, then builds MainActivity from that same intent.
 */
package com.melrovia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the app under Robolectric, from the splash into MainActivity (see README). */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Shows the splash and lets its 2 s pass, so that it has started MainActivity. */
    static Welcome splash() throws InterruptedException {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // The sleep spends real time, 0.5 s more than the splash's 2 s, before idle() runs what is
        // now due on the main looper.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        return welcome;
    }

    @Test
    public void run() throws InterruptedException {
        Welcome welcome = splash();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        System.out.println("Welcome opens " + next.getComponent().getClassName() + ", finishing: " + welcome.isFinishing());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
