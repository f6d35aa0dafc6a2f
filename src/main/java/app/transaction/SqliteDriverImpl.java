/*
 * E builds a TransactionRunner over a SqliteConnectionImpl around the handle that k0 returns from
 * the object in connection.t, and passes it with completion to block.g; close closes that same t
 * object.
 */
package app.transaction;

import java.io.IOException;

public final class SqliteDriverImpl implements Y1.b_2 {
    public final T1.e_2 connection;

    public SqliteDriverImpl(T1.e_2 connection) {
        this.connection = connection;
    }

    @Override
    public Object E(boolean readOnly, x7.e_2 block, o7.d_2 completion) {
        g2.d_2 conn = (g2.d_2) this.connection.t;
        conn.getClass();
        return block.g(new TransactionRunner(new SqliteConnectionImpl(conn.k0())), completion);
    }

    @Override
    public void close() throws IOException {
        ((g2.d_2) connection.t).close();
    }
}
