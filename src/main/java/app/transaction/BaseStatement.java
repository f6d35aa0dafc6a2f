/*
 * Common base for statements: keeps the connection, the SQL text and a closed flag, and
 * checkNotClosed is the guard subclasses call before touching the statement.
 */
package app.transaction;

public abstract class BaseStatement implements f2.c_2 {
    public final g2.a_2 db;
    public boolean isClosed;
    public final String sql;

    public BaseStatement(g2.a_2 db, String str) {
        this.db = db;
        this.sql = str;
    }

    public final void checkNotClosed() {
        if (this.isClosed) {
            com.bumptech.glide.d_2.Z("statement is closed", 21);
            throw null;
        }
    }
}
