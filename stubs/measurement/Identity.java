// Replacement for the app-instance identity: the current id and how often it changed.
package measurement;

public class Identity {
    public String currentId;
    public int changes;

    public void onChanged() {
        changes++;
    }
}
