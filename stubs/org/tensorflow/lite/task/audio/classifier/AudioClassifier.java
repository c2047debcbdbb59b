/* Stand-in for TensorFlow Lite Task Audio (not served by the registries here; the model file is not shipped):
 * an audio classifier with YAMNet's input format and 521-class index space whose scores are computed from
 * the audio given, by the hand-written rules in SoundScores, instead of by a model. */
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;

/**
 * Classifies the latest 0.975 s (15600 samples) of 16 kHz mono 16-bit PCM audio into 521 classes
 * (YAMNet's index space). Only clap, whistle and silence are scored; every other class scores 0.
 */
public final class AudioClassifier {
    static final int SAMPLE_RATE_HZ = SoundScores.SAMPLE_RATE;
    /** 15600 samples = 0.975 s at 16 kHz, YAMNet's input window. */
    static final int WINDOW_SAMPLES = 15600;
    static final int CLASS_COUNT = 521;

    static final int SPEECH = 0;
    static final int WHISTLING = 35;
    static final int HANDS = 56;
    static final int FINGER_SNAPPING = 57;
    static final int CLAPPING = 58;
    static final int SILENCE = 494;
    /** Further whistle classes the app reads; the stand-in does not know their YAMNet names. */
    static final int[] OTHER_WHISTLES = {79, 396, 426, 479};
    /**
     * Score share of the secondary clap/whistle classes: at most 0.25, below the app's lowest
     * threshold (0.3), so one clap or whistle crosses the threshold in one class only.
     */
    static final float SECONDARY_SHARE = 0.25f;

    private final String modelPath;

    private AudioClassifier(String modelPath) {
        this.modelPath = modelPath;
    }

    /**
     * Builds the classifier. The model file is not read (it is not shipped); its path is kept only as a
     * name. Declares IOException like the library does; the stand-in never throws it.
     */
    public static AudioClassifier createFromFile(Context context, String modelPath) throws IOException {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(modelPath, "modelPath");
        return new AudioClassifier(modelPath);
    }

    /** A silent input tensor of one window (15600 samples at 16 kHz, mono). */
    public TensorAudio createInputTensorAudio() {
        return TensorAudio.create(SAMPLE_RATE_HZ, WINDOW_SAMPLES);
    }

    /**
     * A new, not yet started AudioRecord on the VOICE_RECOGNITION source (microphone without the
     * noise suppression that would eat whistles), 16 kHz mono 16-bit PCM, with a buffer of at least two
     * windows. The caller starts, stops and releases it.
     *
     * @throws IllegalStateException if the platform rejects the format or the record fails to initialise
     *     (e.g. RECORD_AUDIO not granted)
     */
    public AudioRecord createAudioRecord() {
        int channel = AudioFormat.CHANNEL_IN_MONO;
        int encoding = AudioFormat.ENCODING_PCM_16BIT;
        int minBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ, channel, encoding);
        if (minBytes <= 0) {
            throw new IllegalStateException("AudioRecord.getMinBufferSize failed with " + minBytes);
        }
        int bytes = Math.max(minBytes, 2 * WINDOW_SAMPLES * 2);
        AudioRecord record = new AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE_HZ, channel, encoding, bytes);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("AudioRecord failed to initialise");
        }
        return record;
    }

    /**
     * Scores the tensor's current window and returns one Classifications (head 0) with all 521 categories,
     * highest score first (ties by index). Scores: Clapping (58) = clap score, Hands (56) and Finger
     * snapping (57) = 0.25 × clap score; Whistling (35) = whistle score, 79/396/426/479 ("Whistle") =
     * 0.25 × whistle score; Silence (494) = what is left, max(0, 1 − clap − whistle); all others 0.
     */
    public List<Classifications> classify(TensorAudio tensor) {
        float[] samples = tensor.getSamples();
        float clap = SoundScores.clapScore(samples);
        float whistle = SoundScores.whistleScore(samples);

        float[] scores = new float[CLASS_COUNT];
        scores[CLAPPING] = clap;
        scores[HANDS] = SECONDARY_SHARE * clap;
        scores[FINGER_SNAPPING] = SECONDARY_SHARE * clap;
        scores[WHISTLING] = whistle;
        for (int index : OTHER_WHISTLES) scores[index] = SECONDARY_SHARE * whistle;
        scores[SILENCE] = Math.max(0f, 1f - clap - whistle);

        List<Category> categories = new ArrayList<>(CLASS_COUNT);
        for (int i = 0; i < CLASS_COUNT; i++) categories.add(new Category(label(i), scores[i], i));
        // List.sort is stable, so equal scores keep index order.
        categories.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        return Collections.singletonList(new Classifications(categories, 0));
    }

    private static String label(int index) {
        switch (index) {
            case SPEECH: return "Speech";
            case WHISTLING: return "Whistling";
            case HANDS: return "Hands";
            case FINGER_SNAPPING: return "Finger snapping";
            case CLAPPING: return "Clapping";
            case SILENCE: return "Silence";
            case 79: case 396: case 426: case 479: return "Whistle";
            default: return "";
        }
    }
}
