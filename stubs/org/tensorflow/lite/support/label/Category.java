/* Stand-in for TensorFlow Lite Task Audio (not served by the registries here; the model file is not shipped):
 * one scored class of a classification. The scores are computed by the stand-in AudioClassifier from the
 * audio it is given, not by a model. */
package org.tensorflow.lite.support.label;

/** One class of the 521-class (YAMNet-style) index space with its score. */
public final class Category {
    private final String label;
    private final float score;
    private final int index;

    public Category(String label, float score, int index) {
        this.label = label;
        this.score = score;
        this.index = index;
    }

    /** Class index in the model's output space. */
    public int getIndex() {
        return index;
    }

    /** Score in [0, 1]. */
    public float getScore() {
        return score;
    }

    /** Class name; empty for indices the stand-in gives no name. */
    public String getLabel() {
        return label;
    }
}
