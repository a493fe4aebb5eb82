// Stand-in for the Dart side of a method call: records the replies it gets.
package replies;

import channels.Result;
import java.util.ArrayList;
import java.util.List;

public class ReplyResult implements Result {
    public final List<Object> replies = new ArrayList<>();

    public void success(Object value) {
        replies.add(value);
    }

    public void notImplemented() {
        replies.add("notImplemented");
    }

    public void error(String code, String message, Object details) {
        replies.add(code + ": " + message);
    }
}
