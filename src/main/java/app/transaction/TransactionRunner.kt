/*
 * Runs prepared statements and transactions on one DatabaseConnection: usePrepared closes each
 * statement after its block, and withTransaction begins a transaction of the requested type on the
 * connection's db and ends it on every exit.
 */
package app.transaction

import app.connection.ConnectionAccessor
import app.connection.TransactionBody
import app.driver.DriverConnection
import app.persistence.TransactionExecutor
import app.persistence.TransactionType

class TransactionRunner(
    val database: DatabaseConnection
) : TransactionExecutor, ConnectionAccessor {
    override fun rawConnection(): DriverConnection = database

    override suspend fun <R> usePrepared(
        conversationId: String,
        block: (SqlStatement) -> R
    ): R {
        // use closes the statement even when block throws.
        return database.prepare(conversationId).use { block(it) }
    }

    override suspend fun <R> withTransaction(
        type: TransactionType,
        block: suspend (TransactionBody) -> R
    ): R {
        return runTransaction(type, block)
    }

    override suspend fun inTransaction(): Boolean {
        return database.db.inTransaction()
    }

    suspend fun <R> runTransaction(
        type: TransactionType,
        block: suspend (TransactionBody) -> R
    ): R {
        val connection = database.db
        connection.inTransaction()

        when (type) {
            TransactionType.Deferred -> connection.beginDeferredTransaction()
            TransactionType.Immediate -> connection.beginImmediateTransaction()
            TransactionType.Exclusive -> connection.beginExclusiveTransaction()
        }

        return try {
            // setTransactionSuccessful runs only when block returns; if block throws,
            // endTransaction in finally still runs and the mark is never set.
            val result = block(TransactionBody(1, this))
            connection.setTransactionSuccessful()
            result
        } finally {
            connection.endTransaction()
            connection.inTransaction()
        }
    }
}
