/*
 * Opens statements on one database handle and closes that handle; p0 picks the statement class
 * from the first three letters of the SQL.
 */
package app.transaction;

import G7.h_2;

import java.io.IOException;
import java.util.Locale;

import y7.Intrinsics;

public final class SqliteConnectionImpl implements f2.a_2 {
    public final g2.a_2 db;

    public SqliteConnectionImpl(g2.a_2 db) {
        Intrinsics.f("db", db);
        this.db = db;
    }

    @Override
    public BaseStatement p0(String sql) {
        BaseStatement statement;
        Intrinsics.f("sql", sql);
        g2.a_2 db = this.db;
        Intrinsics.f("db", db);
        String trimmed = h_2.v0(sql).toString();
        // Text shorter than three characters gives an empty prefix and falls through to
        // SqliteStatement. Locale.ROOT keeps "wit" becoming "WIT" even under a Turkish locale,
        // where i would upper-case to a dotted I.
        String prefix = trimmed.length() >= 3 ? trimmed.substring(0, 3).toUpperCase(Locale.ROOT) : "";
        // PRAGMA, SELECT and WITH statements return rows
        if (prefix.equals("PRA") || prefix.equals("SEL") || prefix.equals("WIT")) {
            // The original sql, not the processed text, goes to the statement, which starts with
            // empty binding arrays.
            TypedStatement typedStatement = new TypedStatement(db, sql);
            typedStatement.bindingTypes = new int[0];
            typedStatement.longBindings = new long[0];
            typedStatement.doubleBindings = new double[0];
            typedStatement.stringBindings = new String[0];
            typedStatement.blobBindings = new byte[0][];
            statement = typedStatement;
        } else {
            statement = new SqliteStatement(db, sql);
        }
        return statement;
    }

    @Override
    public void close() throws IOException {
        this.db.close();
    }
}
