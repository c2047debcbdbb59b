package app.alarm;

/**
 * The torch patterns of TorchController, posted on its handler: kind 2 blinks (disco), kind 3 flashes SOS
 * (three short, three long, three short, then a pause).
 */
public final class TorchPattern implements Runnable {
    static final long BLINK_MS = 150L;
    static final long DOT_MS = 200L;
    static final long DASH_MS = 600L;
    static final long GAP_MS = 200L;
    static final long PAUSE_MS = 1400L;
    /** Nine symbols: true is a dash. */
    static final boolean[] SOS = {false, false, false, true, true, true, false, false, false};

    private final int kind;

    public TorchPattern(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            TorchController.blinking = !TorchController.blinking;
            TorchController.setTorch(TorchController.blinking);
            TorchController.handler.postDelayed(this, BLINK_MS);
            return;
        }
        // strobeStep is the symbol being flashed; strobeOn whether the torch is on for it
        TorchController.strobeOn = !TorchController.strobeOn;
        TorchController.setTorch(TorchController.strobeOn);
        long delay;
        if (TorchController.strobeOn) {
            delay = SOS[TorchController.strobeStep] ? DASH_MS : DOT_MS;
        } else {
            TorchController.strobeStep = (TorchController.strobeStep + 1) % SOS.length;
            delay = TorchController.strobeStep == 0 ? PAUSE_MS : GAP_MS;
        }
        TorchController.handler.postDelayed(this, delay);
    }
}
