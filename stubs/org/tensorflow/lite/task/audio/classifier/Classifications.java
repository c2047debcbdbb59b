/* Stand-in for TensorFlow Lite Task Audio (not served by the registries here; the model file is not shipped):
 * the categories of one classification head. The scores are computed by the stand-in AudioClassifier from
 * the audio it is given, not by a model. */
package org.tensorflow.lite.task.audio.classifier;

import java.util.Collections;
import java.util.List;

import org.tensorflow.lite.support.label.Category;

/** Categories of one output head, sorted by score descending. */
public final class Classifications {
    private final List<Category> categories;
    private final int headIndex;

    Classifications(List<Category> categories, int headIndex) {
        this.categories = Collections.unmodifiableList(categories);
        this.headIndex = headIndex;
    }

    /** All categories of this head, highest score first (read-only). */
    public List<Category> getCategories() {
        return categories;
    }

    /** Index of the output head; the stand-in has one head, index 0. */
    public int getHeadIndex() {
        return headIndex;
    }
}
