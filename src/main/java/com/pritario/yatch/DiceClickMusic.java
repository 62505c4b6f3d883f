/*
 * Plays the click sound from one MediaPlayer that onCreate builds once per service instance; each
 * startService runs onStartCommand on that same player, and onDestroy stops and releases it.
 */
package com.pritario.yatch;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

/**
 * Plays the click sound once per startService call. The service can only be started, not bound.
 */
public class DiceClickMusic extends Service {
    private static final String LOGCAT = null;
    MediaPlayer objPlayer1;

    @Override

    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOGCAT, "Service Started!");

        objPlayer1 = MediaPlayer.create(this, R.raw.click);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A player whose sound has already finished starts again from the beginning.
        objPlayer1.start();
        Log.d(LOGCAT, "Media Player started!");

        if (!objPlayer1.isPlaying())
            Log.d(LOGCAT, "Problem in Playing Audio");

        // The system will not recreate the service after killing it, so a lost sound is not
        // replayed.
        return START_NOT_STICKY;

    }

    public void onStop() {

        objPlayer1.stop();
        objPlayer1.release();
    }

    public void onPause() {

        objPlayer1.stop();
        objPlayer1.release();
    }

    @Override
    public void onDestroy() {
        objPlayer1.stop();
        objPlayer1.release();
    }

}
