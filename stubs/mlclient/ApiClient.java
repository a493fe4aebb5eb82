// Stand-in for the ML Kit service client.
package mlclient;

import android.content.Context;
import options.ClientOptions;
import settings.ClientSettings;

public class ApiClient {
    public static final Object API = new Object();

    public ApiClient(Context context, Object api, ClientOptions options, ClientSettings settings) {
    }
}
