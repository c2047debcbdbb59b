/* Stand-in for Firebase Messaging's internal bind request (PostedTask case 19): its intent and completion. */
package messaging;

import android.content.Intent;

public class IntentTask {
    public Intent intent;
    public Completer completer;

    public interface Completer {
        void complete(Object result);
    }
}
