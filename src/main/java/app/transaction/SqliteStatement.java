/*
 * Statement for SQL that p0 does not treat as returning rows: it compiles the text once through
 * db.A and forwards binds and execution to that object after the closed check. Every column read
 * calls Z with "no row", g0 runs the statement via c and reports false, and r reports 0.
 */
package app.transaction;

import h2.j_2;

import java.io.IOException;

import y7.Intrinsics;

public final class SqliteStatement extends BaseStatement {
    public final j_2 statement;

    public SqliteStatement(g2.a_2 db, String sql) {
        super(db, sql);
        Intrinsics.f("db", db);
        Intrinsics.f("sql", sql);
        this.statement = db.A(sql);
    }

    @Override
    public final long P(int i) {
        checkNotClosed();
        com.bumptech.glide.d_2.Z("no row", 21);
        throw null;
    }

    @Override
    public final boolean Z(int i) {
        checkNotClosed();
        com.bumptech.glide.d_2.Z("no row", 21);
        throw null;
    }

    @Override
    public final String b0(int i) {
        checkNotClosed();
        com.bumptech.glide.d_2.Z("no row", 21);
        throw null;
    }

    @Override
    public final void close() throws IOException {
        // The underlying statement is closed before the flag is set; close does not check the flag
        // itself, so a second call reaches statement.close again.
        this.statement.close();
        this.isClosed = true;
    }

    @Override
    public final void d(int i) {
        checkNotClosed();
        this.statement.d(i);
    }

    @Override
    public final void e(long j, int i) {
        checkNotClosed();
        this.statement.e(j, i);
    }

    @Override
    public final boolean g0() {
        checkNotClosed();
        this.statement.c();
        return false;
    }

    @Override
    public final void n(String str, int i) {
        // A null value fails the argument check before the closed check runs.
        Intrinsics.f("value", str);
        checkNotClosed();
        this.statement.e0(str, i);
    }

    @Override
    public final String p(int i) {
        checkNotClosed();
        com.bumptech.glide.d_2.Z("no row", 21);
        throw null;
    }

    @Override
    public final int r() {
        checkNotClosed();
        return 0;
    }

    /**
     * reset does nothing and skips the closed check.
     */
    @Override
    public final void reset() {
    }
}
