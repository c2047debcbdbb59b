/*
 * Loads a TensorFlow Lite audio classifier from a bundled model, builds its input tensor and a
 * matching AudioRecord, and starts a dedicated handler thread for background work. The constructor
 * throws IOException both when the model cannot load and when no recorder can be made. It builds
 * the task last, so the task receives an instance whose fields are all set.
 */
package app.alarm;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

public final class SoundClassifier {
    public final Handler handler;
    public final TensorAudio audioTensor;
    public AudioRecord recorder;
    public final SoundClassifyTask task;
    public boolean ready;
    public final AudioClassifier classifier;
    public final String threadName;
    public ResultListener listener;
    
    public SoundClassifier(Context context) throws IOException {
        this.threadName = "TensorflowCore";
        AudioClassifier audioClassifier = AudioClassifier.createFromFile(context, "cmcm.tflite");
        this.classifier = audioClassifier;
        TensorAudio tensorAudio = this.classifier.createInputTensorAudio();
        this.audioTensor = tensorAudio;
        HandlerThread thread = new HandlerThread("TensorflowCore");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.ready = true;

        try {
            // The recorder comes from the classifier, so its audio format matches what the model
            // expects.
            AudioRecord audioRecord = this.classifier.createAudioRecord();
            this.recorder = audioRecord;
        } catch (Exception e) {
            // Without a recorder nothing can be heard: the caller is told, and the thread goes.
            thread.quitSafely();
            throw new IOException("no audio recorder", e);
        }

        this.task = new SoundClassifyTask(this);
    }
}
