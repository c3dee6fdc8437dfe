/*
 * Wraps one SoundPool that load() creates lazily. The two sound ids it returns are kept and played
 * through play(), which checks both that the pool exists and that audio is switched on. Every
 * method other than load is a no-op until load has run.
 */
package w4;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.pelvolio.colorcatch.R;

/**
 * The app's sound effects (click, success), played while the audio switch (IS_AUDIO_ON) is on. They
 * pause and resume with the activity; end() stops what is playing.
 */
public class SessionManager {
    private final Context context;
    private final Preferences preferences;
    private SoundPool soundPool;
    /**
     * streamId holds only the stream started last, so end() stops that one and not an earlier
     * sound that is still playing.
     */
    private int clickSound, successSound, streamId;

    public SessionManager(Context context, Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Loads the sounds once. */
    public void load() {
        if (soundPool != null) return;
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        clickSound = soundPool.load(context, R.raw.click, 1);
        successSound = soundPool.load(context, R.raw.success, 1);
    }

    public void playClick() {
        play(clickSound);
    }

    public void playSuccess() {
        play(successSound);
    }

    private void play(int sound) {
        // IS_AUDIO_ON reads false when unset, so sounds stay silent until it has been stored as
        // true.
        if (soundPool != null && preferences.getBoolean("IS_AUDIO_ON")) {
            // Plays at full volume on both channels, with priority 1, no loop (0) and normal rate.
            streamId = soundPool.play(sound, 1f, 1f, 1, 0, 1f);
        }
    }

    public void pause() {
        if (soundPool != null) soundPool.autoPause();
    }

    public void resume() {
        if (soundPool != null) soundPool.autoResume();
    }

    public void end() {
        if (soundPool != null) soundPool.stop(streamId);
    }
}
