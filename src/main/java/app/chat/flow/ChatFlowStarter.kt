/*
 * Exposes a BillingClientWrapper as a scope-and-continuation function that ignores both arguments
 * and returns whatever execute returns.
 */
package app.chat.flow

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ChatFlowStarter(private val block: BillingClientWrapper) : (CoroutineScope, Continuation<Unit>) -> Any? {
	override operator fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = block.execute()
}
