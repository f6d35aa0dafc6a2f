package app.position

import contextutils.ContextElements

import frameclock.FrameClocks

import policy.FramePolicy

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PositionWatcher(private val owner: PositionOwner) {

    suspend fun watch(scope: CoroutineScope) {
        while (scope.isActive) {
            // Wait for the next frame before checking the position again.
            ContextElements.check(coroutineContext[FramePolicy.KEY])
            FrameClocks.frameClockOf(coroutineContext).awaitFrame { }
            // getLocationOnScreen overwrites this array in place. The previous coordinates are
            // copied into prefX and prefY first, and the array then holds the new position for the
            // next comparison.
            val currentPosition = owner.screenLocation
            val prefX = currentPosition[0]
            val prefY = currentPosition[1]
            owner.anchorView.getLocationOnScreen(currentPosition)
            // A change on either axis triggers the callback, at most once per frame.
            if (prefX != currentPosition[0] || prefY != currentPosition[1]) {
                owner.onPositionChanged()
            }
        }
    }
}
