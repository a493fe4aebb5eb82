// Replacement for a view holder's layout bounds before or after a change.
package layout;

public class HolderInfo {
}
