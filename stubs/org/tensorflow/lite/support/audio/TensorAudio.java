/* Stand-in for TensorFlow Lite Task Audio (not served by the registries here; the model file is not shipped):
 * the input tensor, a ring buffer holding the latest window of microphone samples. The stand-in
 * AudioClassifier computes its scores from the audio held here, not with a model. */
package org.tensorflow.lite.support.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * Ring buffer of the latest {@code sampleCount} mono samples, as floats in [-1, 1]. Starts as silence
 * (all zeros). Safe to load from one thread and read from another.
 */
public final class TensorAudio {
    private final int sampleRate;
    private final float[] ring;
    /** Next write position; also the position of the oldest sample. */
    private int head;
    private short[] shortScratch;
    private float[] floatScratch;

    private TensorAudio(int sampleRate, int sampleCount) {
        this.sampleRate = sampleRate;
        this.ring = new float[sampleCount];
    }

    /**
     * Stand-in only (the library builds it from a format object): a silent mono tensor of sampleCount
     * samples at sampleRate Hz. Used by AudioClassifier.createInputTensorAudio.
     */
    public static TensorAudio create(int sampleRate, int sampleCount) {
        if (sampleRate <= 0 || sampleCount <= 0) {
            throw new IllegalArgumentException("sampleRate and sampleCount must be positive");
        }
        return new TensorAudio(sampleRate, sampleCount);
    }

    /**
     * Appends what the record has available now, with one non-blocking read of at most one window
     * (older samples fall out of the ring). 16-bit PCM is scaled by 1/32768; float PCM is taken as is.
     * Returns the number of samples appended.
     *
     * @throws IllegalArgumentException if the record is not mono at this tensor's sample rate, or its
     *     encoding is neither ENCODING_PCM_16BIT nor ENCODING_PCM_FLOAT
     * @throws IllegalStateException if AudioRecord.read returns an error code
     */
    public synchronized int load(AudioRecord record) {
        if (record.getSampleRate() != sampleRate || record.getChannelCount() != 1) {
            throw new IllegalArgumentException("AudioRecord must be mono at " + sampleRate + " Hz, was "
                    + record.getChannelCount() + " channel(s) at " + record.getSampleRate() + " Hz");
        }
        int encoding = record.getAudioFormat();
        int read;
        if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            if (shortScratch == null) shortScratch = new short[ring.length];
            read = record.read(shortScratch, 0, shortScratch.length, AudioRecord.READ_NON_BLOCKING);
            checkRead(read);
            if (floatScratch == null) floatScratch = new float[ring.length];
            for (int i = 0; i < read; i++) {
                floatScratch[i] = shortScratch[i] / 32768f;
            }
        } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            if (floatScratch == null) floatScratch = new float[ring.length];
            read = record.read(floatScratch, 0, floatScratch.length, AudioRecord.READ_NON_BLOCKING);
            checkRead(read);
            for (int i = 0; i < read; i++) {
                floatScratch[i] = Math.max(-1f, Math.min(1f, floatScratch[i]));
            }
        } else {
            throw new IllegalArgumentException("Unsupported AudioRecord encoding " + encoding);
        }
        append(floatScratch, read);
        return read;
    }

    /** Stand-in only (the library exposes a tensor buffer): a copy of the window, oldest sample first. */
    public synchronized float[] getSamples() {
        float[] out = new float[ring.length];
        int tail = ring.length - head;
        System.arraycopy(ring, head, out, 0, tail);
        System.arraycopy(ring, 0, out, tail, head);
        return out;
    }

    private static void checkRead(int read) {
        if (read < 0) {
            throw new IllegalStateException("AudioRecord.read failed with " + read);
        }
    }

    private void append(float[] src, int len) {
        int n = ring.length;
        int from = 0;
        if (len > n) {
            from = len - n;
            len = n;
        }
        int first = Math.min(len, n - head);
        System.arraycopy(src, from, ring, head, first);
        System.arraycopy(src, from + first, ring, 0, len - first);
        head = (head + len) % n;
    }
}
