package app.chat.flow

import kotlinx.coroutines.CoroutineScope

class ChatFlowStarter(private val block: BillingClientWrapper) {
	/**
	 * Runs block.execute() with the receiving scope in context.
	 */
	suspend operator fun CoroutineScope.invoke(): Unit = block.execute()
}
