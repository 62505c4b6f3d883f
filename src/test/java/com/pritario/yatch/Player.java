package com.pritario.yatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app through its views as a player would, and reads what it shows and stores.
 */
class Player {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** First start: collect the 50 diamonds of the reward popup and wait for the profile editor. */
    static MainActivity firstStart() {
        MainActivity menu = start();
        tap(menu, R.id.collectiv);
        idle(1500);
        return menu;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen that the activity started last, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The sound services started so far, in order, as their short class names. */
    static String sounds(Activity activity) {
        StringBuilder sounds = new StringBuilder();
        for (Intent sound; (sound = shadowOf(activity).getNextStartedService()) != null; ) {
            sounds.append(sound.getComponent().getShortClassName());
        }
        return sounds.toString();
    }

    static DatabaseDB db() {
        return new DatabaseDB(RuntimeEnvironment.getApplication());
    }

    /** A column of row 1, read through one of the app's own getters. */
    static int stored(Cursor row, int column) {
        row.moveToFirst();
        return Integer.parseInt(row.getString(column));
    }

    /** Dice that show the given faces in turn, so that a game's points are known beforehand. */
    static Random dice(int... faces) {
        return new Random() {
            int next = 0;

            @Override
            public int nextInt(int bound) {
                return faces[next++ % faces.length] - 1;
            }
        };
    }
}
