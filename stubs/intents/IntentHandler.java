// Replacement for the plugin's intent handler: keeps the intents it is given.
package intents;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class IntentHandler {
    public final List<Intent> intents = new ArrayList<>();

    public void handle(Intent intent) {
        intents.add(intent);
    }
}
