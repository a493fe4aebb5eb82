// Replacement for the list builder that timed cues are collected into.
package collect;

import java.util.ArrayList;

public class ListBuilder extends ArrayList<Object> {
}
