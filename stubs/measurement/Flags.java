// Replacement for the measurement flags: each flag's value unless an override is given.
package measurement;

public final class Flags {
    public static final Flag reconnectDelay = new Flag(5000L);

    public static class Flag {
        public Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get(Object override) {
            return override != null ? override : value;
        }
    }
}
