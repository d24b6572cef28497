/*
 * Holds one kind code, one untyped value and one boolean, and each method casts value to the type
 * its role needs. It becomes a Context for the beep, a SparseBooleanArray for building Flags, a
 * DirectionAlgorithm for direction checks, or a StringBuilder for joining entries. Calling a
 * method on a holder set up for another role fails with ClassCastException. The boolean changes
 * meaning with the role: it marks the Flags builder as used, gives the default direction answer,
 * or stops separators from being added.
 */
package app.billing;


import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;


import callbacks.EntrySink;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;



import scanner.CompletionListener;
import scanner.ErrorListener;

import text.DirectionAlgorithm;
import app.text2.TextDirectionHeuristics;



import util.Flags;
import com.google.common.base.Preconditions;

import java.io.IOException;

/**
 * Shared holder whose role is chosen by {@link #kind}; each constructor sets up one role and the matching value.
 */
public final class MultiStateHolder implements EntrySink {

    /**
     * The second boolean is not stored.
     */
    public MultiStateHolder(Uri uri, boolean z, boolean z4) {
        this.kind = 7;
        this.value = uri;
        this.flag = z;
    }

    public MultiStateHolder(DirectionAlgorithm fVar, boolean z) {
        this.kind = 9;
        this.kind = 9;
        this.value = fVar;
        this.flag = z;
    }

    /**
     * The application context is kept rather than the activity, so the beep role does not hold the
     * activity itself.
     */
    public MultiStateHolder(CaptureActivity captureActivity) {
        this.kind = 12;
        this.flag = true;
        captureActivity.setVolumeControlStream(3);
        this.value = captureActivity.getApplicationContext();
    }


    /**
     * Sets the three fields exactly as given, with no check that value matches the role kind
     * implies.
     */
    public MultiStateHolder(int setEnableBack, Object enable, boolean z) {
        this.kind = setEnableBack;
        this.value = enable;
        this.flag = z;
    }

    /**
     * Each call makes a new MediaPlayer, and value must be a Context. The asset descriptor is
     * closed in finally once setDataSource has read it. If setDataSource or prepare throws
     * IOException, the player is reset and released and no sound plays.
     */
    public void playBeepSound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnCompletionListener(new CompletionListener());
        mediaPlayer.setOnErrorListener(new ErrorListener());
        try {
            Context context = (Context) value;
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ioe2) {
            Log.w("r", ioe2);
            mediaPlayer.reset();
            mediaPlayer.release();
        }


    }

    /**
     * This is a one-shot build. Setting flag makes any later build or addKey call throw
     * IllegalStateException. It needs the kind-4 constructor, which is the only one that creates
     * the SparseBooleanArray.
     */
    public Flags build() {
        Preconditions.checkState(!this.flag);
        this.flag = true;
        return new Flags(((SparseBooleanArray) this.value));
    }

    /**
     * A key added twice stays true, so duplicates have no effect.
     */
    public void addKey(int append) {
        Preconditions.checkState(!flag);
        ((SparseBooleanArray) this.value).append(append, true);
    }

    /**
     * The first strong character among the first length characters decides the answer:
     * right-to-left gives true and left-to-right gives false. For "1a" the digit is not strong, so
     * the scan goes on to 'a' and returns false. If no strong character is found, or value is
     * null, flag is returned. A length of 0 returns flag.
     */
    public boolean isRtlText(CharSequence untrustedText, int length) {
        // Throws when length is negative or longer than the text.
        if (untrustedText == null || length < 0 || untrustedText.length() - length < 0) {
            throw new IllegalArgumentException();
        }
        if (((DirectionAlgorithm) value) == null) {
            return this.isEnabled();
        } else {
            int remainingLength = length;
            // 0 = right-to-left, 1 = left-to-right, 2 = not yet decided
            int result = 2;
            // The loop ends at the first decided result, so later characters are never examined.
            for (int charIndex = 0; charIndex < remainingLength && result == 2; ++charIndex) {
                byte direction = Character.getDirectionality(untrustedText.charAt(charIndex));
                MultiStateHolder firstStrong = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                switch (direction) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        result = 1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            }

            if (result != 0) {
                if (result != 1) {
                    return this.isEnabled();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

    }

    @Override
    public void appendEntry(Object s) {
        var stringBuilder = (StringBuilder)this.value;
        StringBuilder stringBuilder2 = stringBuilder.append((String) s);
        if (!(this.flag)) {
            stringBuilder2.append('\u001e');
        }

    }

    public boolean isEnabled() {
        return this.flag;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                // Only kind 10 has its own text. If flag is set it prints FALL_THROUGH, otherwise
                // it prints the value; a null value prints "null".
                return this.flag ? "FALL_THROUGH" : String.valueOf(this.value);
            default:
                return super.toString();
        }
    }

    public int kind;

    public Object value;

    public boolean flag;

    private static final float BEEP_VOLUME = 0.10f;


    /**
     * Only kind 4 gets a value, an empty SparseBooleanArray. Every other kind leaves value null
     * and flag false.
     */
    public MultiStateHolder(int i_2) {
        this.kind = i_2;
        switch (this.kind) {
            case 4:
                this.value = new SparseBooleanArray();
                break;
            default:
        }
    }



}
