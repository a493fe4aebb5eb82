// Replacement for the resolver that keeps an encoder session's ready (kind 0) or released (kind 1) completer.
package recording;

import adapters.FutureAdapter;
import futures.ResultCompleter;
import video.EncoderSession;

public class SessionResolver implements FutureAdapter.Resolver {
    private final EncoderSession session;
    private final int kind;

    public SessionResolver(EncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void attach(ResultCompleter completer) {
        if (kind == 0) session.readyCompleter = completer;
        else session.releasedCompleter = completer;
    }
}
