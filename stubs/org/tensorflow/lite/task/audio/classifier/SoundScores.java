/* Stand-in for TensorFlow Lite Task Audio (not served by the registries here; the model file is not shipped):
 * the scoring that replaces the model. Scores are computed from the audio given, with the two hand-written
 * rules below; plain Java, no Android. */
package org.tensorflow.lite.task.audio.classifier;

import java.util.Arrays;

/**
 * Clap and whistle scores, each in [0, 1], of a window of 16 kHz mono samples in [-1, 1].
 * Deterministic, no state between calls, about 2 M multiply-adds per 15600-sample window.
 */
final class SoundScores {
    static final int SAMPLE_RATE = 16000;

    /** Energies (mean squares) below this, -80 dBFS, count as this: the background is never taken as 0. */
    private static final double ENERGY_FLOOR = 1e-8;

    private SoundScores() {}

    // ---------------------------------------------------------------- clap

    /** 10 ms frames for the transient detector. */
    private static final int CLAP_FRAME = SAMPLE_RATE / 100;
    /** A transient must fall 10 dB below its peak within this many frames (50 ms) ... */
    private static final int CLAP_DECAY_FRAMES = 5;
    /** ... and must have been 10 dB below its peak in one of the 2 frames (20 ms) before it. */
    private static final double CLAP_DROP = 0.1;

    /**
     * Clap = a sharp transient. The window is cut into 10 ms frames and each frame's energy (mean square)
     * is measured; the background is the median frame energy (at least -80 dBFS), which a few short
     * claps cannot move. A frame is a clap candidate when it is a local energy maximum that
     * <ul>
     *   <li>rose fast: one of the two frames before it is at least 10 dB below it, and</li>
     *   <li>decays fast: one of the five frames after it (50 ms) is at least 10 dB below it.</li>
     * </ul>
     * Its score is ramp(peak-to-background ratio, 8 dB → 0, 24 dB → 1) × ramp(peak level, -50 dBFS → 0,
     * -35 dBFS → 1): the further it stands out of the background, and the louder, the higher. The
     * window's clap score is the best candidate's. Steady sounds (silence, noise, tones) never rise or fall
     * 10 dB within 20-50 ms (10 ms energies of white noise wander by about ±2 dB), so they score 0.
     * Candidates in the last 50 ms are left for the next window, whose decay can then be seen.
     */
    static float clapScore(float[] x) {
        int n = x.length / CLAP_FRAME;
        if (n < CLAP_DECAY_FRAMES + 3) return 0f;
        double[] e = new double[n];
        for (int f = 0; f < n; f++) {
            double sum = 0;
            for (int i = f * CLAP_FRAME, end = i + CLAP_FRAME; i < end; i++) sum += (double) x[i] * x[i];
            e[f] = sum / CLAP_FRAME;
        }
        double[] sorted = e.clone();
        Arrays.sort(sorted);
        double background = Math.max(sorted[n / 2], ENERGY_FLOOR);

        double best = 0;
        for (int f = 2; f + CLAP_DECAY_FRAMES < n; f++) {
            double peak = e[f];
            if (peak <= background || peak < e[f - 1] || peak < e[f + 1]) continue;
            double low = peak * CLAP_DROP;
            if (Math.min(e[f - 1], e[f - 2]) > low) continue;
            double after = Double.MAX_VALUE;
            for (int k = 1; k <= CLAP_DECAY_FRAMES; k++) after = Math.min(after, e[f + k]);
            if (after > low) continue;
            double score = ramp(db(peak / background), 8, 24) * ramp(db(peak), -50, -35);
            best = Math.max(best, score);
        }
        return (float) best;
    }

    // ---------------------------------------------------------------- whistle

    /** 25 ms frames for the tone detector: 400 samples, DFT bins every 40 Hz. */
    private static final int TONE_FRAME = SAMPLE_RATE * 25 / 1000;
    /** Band searched for the tone: 520 Hz (bin 13) to 5000 Hz (bin 125). */
    private static final int BIN_LO = 13;
    private static final int BIN_HI = 125;
    /** Neighbourhood of the strongest bin: ±2 bins (±80 Hz), the Hann window's main lobe. */
    private static final int LOBE = 2;
    /** The tone must hold in at least 12 frames (300 ms) of the window. */
    private static final int SUSTAIN_FRAMES = 12;

    private static final double[] HANN = new double[TONE_FRAME];
    private static final double[] COS = new double[TONE_FRAME];
    private static final double[] SIN = new double[TONE_FRAME];

    static {
        for (int i = 0; i < TONE_FRAME; i++) {
            HANN[i] = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / TONE_FRAME);
            COS[i] = Math.cos(2 * Math.PI * i / TONE_FRAME);
            SIN[i] = Math.sin(2 * Math.PI * i / TONE_FRAME);
        }
    }

    /**
     * Whistle = a strong narrow tone, sustained. The window is cut into 25 ms frames; each is Hann-windowed
     * and its DFT power is computed on the bins from 520 Hz to 5 kHz (plus 2 bins either side). Tonality is
     * the share of the frame's whole energy (all frequencies, by Parseval; both spectrum halves counted)
     * that lies within ±2 bins (±80 Hz) of the strongest in-band bin: about 1 for a pure tone, a few percent
     * for noise, low for clicks and for tones outside the band. A frame scores
     * ramp(tonality, 0.55 → 0, 0.85 → 1) × ramp(frame level, -50 dBFS → 0, -35 dBFS → 1). The window's
     * whistle score is the 12th best frame score, i.e. the level that 300 ms of the window reach, so short
     * tonal blips do not count.
     */
    static float whistleScore(float[] x) {
        int n = x.length / TONE_FRAME;
        if (n < SUSTAIN_FRAMES) return 0f;
        double[] frameScores = new double[n];
        double[] w = new double[TONE_FRAME];
        double[] power = new double[BIN_HI + LOBE + 1];
        for (int f = 0; f < n; f++) {
            int base = f * TONE_FRAME;
            double raw = 0;
            double windowed = 0;
            for (int i = 0; i < TONE_FRAME; i++) {
                double v = x[base + i];
                raw += v * v;
                w[i] = v * HANN[i];
                windowed += w[i] * w[i];
            }
            double level = raw / TONE_FRAME;
            if (level < ENERGY_FLOOR || windowed <= 0) continue;
            for (int k = BIN_LO - LOBE; k <= BIN_HI + LOBE; k++) {
                double re = 0;
                double im = 0;
                int idx = 0;
                for (int i = 0; i < TONE_FRAME; i++) {
                    re += w[i] * COS[idx];
                    im -= w[i] * SIN[idx];
                    idx += k;
                    if (idx >= TONE_FRAME) idx -= TONE_FRAME;
                }
                power[k] = re * re + im * im;
            }
            int peak = BIN_LO;
            for (int k = BIN_LO + 1; k <= BIN_HI; k++) if (power[k] > power[peak]) peak = k;
            double lobe = 0;
            for (int k = peak - LOBE; k <= peak + LOBE; k++) lobe += power[k];
            // Parseval: sum over all N bins of |X|^2 = N * sum of w^2; a real tone shows in bin k and N-k.
            double tonality = Math.min(1.0, 2 * lobe / (TONE_FRAME * windowed));
            frameScores[f] = ramp(tonality, 0.55, 0.85) * ramp(db(level), -50, -35);
        }
        Arrays.sort(frameScores);
        return (float) frameScores[n - SUSTAIN_FRAMES];
    }

    // ---------------------------------------------------------------- helpers

    /** 0 at or below lo, 1 at or above hi, linear between. */
    private static double ramp(double v, double lo, double hi) {
        if (!(v > lo)) return 0;
        if (v >= hi) return 1;
        return (v - lo) / (hi - lo);
    }

    private static double db(double energyRatio) {
        return 10 * Math.log10(Math.max(energyRatio, 1e-20));
    }
}
