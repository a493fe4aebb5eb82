// Replacement for a prepared SQL query whose arguments are bound as parameters.
package db;

import java.util.Arrays;

public class PreparedQuery {
    public final String sql;
    public final String[] args;

    private PreparedQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static PreparedQuery acquire(int argCount, String sql) {
        return new PreparedQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }
}
