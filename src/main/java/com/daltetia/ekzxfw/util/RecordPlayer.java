/*
 * Plays an audio source through one MediaPlayer, prepared asynchronously in the constructor. start
 * may be called before preparation finishes; it then only sets startWhenPrepared, and the prepared
 * callback starts playback once the clip is ready. While playing, a tick on the main-thread
 * handler reports the position in whole seconds once a second, and pause, stop, completion and
 * destroy all remove that tick. destroy releases the player, so the object cannot be used again
 * after it.
 */
package com.daltetia.ekzxfw.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

/**
 * Plays a voice clip from a local file or a URL. The listener hears each second of playing, a
 * pause and the end, on the main thread.
 */
public class RecordPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private final PlayerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean prepared;
    /**
     * Set by start before preparation ends and cleared by stop, so a stop before preparation
     * cancels the pending start.
     */
    private boolean startWhenPrepared;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At 2500 ms this reports 2. The first run comes right after start, so 0 is reported
            // at once.
            listener.playing(player.getCurrentPosition() / 1000);
            handler.postDelayed(this, 1000);
        }
    };

    public RecordPlayer(Context context, String source, PlayerListener listener) {
        this.listener = listener;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // prepared gates each call that needs a ready player: isPlaying, seekTo and
                // getDuration.
                prepared = true;
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops the ticking when the clip ends, so no further positions are reported.
                handler.removeCallbacks(tick);
                RecordPlayer.this.listener.completion();
            }
        });
        try {
            // setDataSource(String) takes a file path or an http URL. A failure here is only
            // logged, so prepared stays false and start can only wait.
            player.setDataSource(source);
            player.prepareAsync();
        } catch (IOException e) {
            Log.e("RecordPlayer", "cannot play " + source, e);
        }
    }

    /** Starts, or starts as soon as the clip is ready. */
    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        player.start();
        // Removing before posting keeps a single tick running when start is called while already
        // playing.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(tick);
            listener.onPause();
        }
    }

    /** Stops and goes back to the beginning. */
    public void stop() {
        startWhenPrepared = false;
        handler.removeCallbacks(tick);
        if (isPlaying()) {
            // Pauses instead of stopping, because a stopped MediaPlayer would need preparing again
            // before it could play. Pausing and then seeking to 0 keeps it ready.
            player.pause();
        }
        if (prepared) {
            player.seekTo(0);
        }
    }

    public boolean isPlaying() {
        // Checks prepared first, so the player is never asked whether it is playing before it is
        // ready.
        return prepared && player.isPlaying();
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        player.release();
    }

    /** The clip's length in milliseconds. */
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** How much has been played, from 0 to 100. */
    public int getCurrentPercent() {
        int duration = getDuration();
        // Integer math: at 15000 ms of 60000 ms this gives 15000 * 100 / 60000 = 25. A zero
        // length, as before preparation, gives 0 instead of dividing by zero.
        return duration > 0 ? player.getCurrentPosition() * 100 / duration : 0;
    }

    public interface PlayerListener {
        void completion();

        void onPause();

        void playing(int seconds);
    }
}
