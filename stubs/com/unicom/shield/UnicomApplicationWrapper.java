package com.unicom.shield;

import android.app.Application;

/** Stand-in for the carrier's app shield: a plain Application. */
public class UnicomApplicationWrapper extends Application {
}
