/*
 * Records microphone audio as AMR narrow-band into a new temporary file. startRecord sets up and
 * starts the MediaRecorder, notes the start time and posts a tick once a second. Each tick reports
 * the elapsed whole seconds; at MAX_SECONDS it reports the limit and stops. stopRecord cancels the
 * tick, stores the length, stops and releases the recorder and passes the file path to the
 * listener; it does nothing when no recorder is held.
 */
package com.daltetia.ekzxfw.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file. The listener hears of the start, each second, the time limit
 * and the stop, on the main thread.
 */
public class AudioRecorder {
    /** The longest recording, in seconds. */
    public static final int MAX_SECONDS = 60;
    private final RecordListener listener;
    /**
     * Bound to the main looper, so ticks and the listener calls they make run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String path;
    private long startTime;
    private int duration;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Seconds are read from elapsedRealtime rather than counted per tick, so late ticks do
            // not make the count drift.
            int seconds = seconds();
            listener.recording(seconds);
            // At the tick near 60 s this reports 60, then the limit, then the stop, and no further
            // tick is posted.
            if (seconds >= MAX_SECONDS) {
                listener.outLimitTime();
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AudioRecorder(RecordListener listener) {
        this.listener = listener;
    }

    private int seconds() {
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void startRecord() {
        try {
            // Each recording gets a new file in the default temp directory; creating the file can
            // also throw IOException, which is caught below.
            path = File.createTempFile("record", ".amr").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            Log.e("AudioRecorder", "cannot record", e);
            // On failure no start time is set, no tick is posted and onStart is not called.
            return;
        }
        // The clock starts only after start() succeeds, so the duration counts from when recording
        // actually began.
        startTime = SystemClock.elapsedRealtime();
        listener.onStart();
        handler.postDelayed(tick, 1000);
    }

    public void stopRecord() {
        // Makes a second call do nothing, for example a user stop after the time limit has already
        // stopped the recording.
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        // Taken before stopping, so the stored length uses the same clock as the ticks.
        duration = seconds();
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e("AudioRecorder", "stopped before any sound", e);
        }
        recorder.release();
        // Clearing the field is what marks the recording as stopped for the guard above.
        recorder = null;
        listener.onStop(path);
    }

    /** The length of the last recording, in whole seconds. */
    public int getDuration() {
        return duration;
    }

    public interface RecordListener {
        void onStart();

        void onStop(String path);

        void outLimitTime();

        void recording(int seconds);
    }
}
