/*
 * Keeps released objects in a fixed-size array used as a stack: acquire hands back the most
 * recently released one, or null when empty, and release adds one while there is room.
 */
package app.pool

import app.util.ObjectPool

open class SimplePool : ObjectPool {
    val elements: Array<Any?>
    var size = 0

    constructor() {
        elements = arrayOfNulls(256)
    }

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls<Any?>(maxSize)
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex]
            elements[lastPooledIndex] = null
            size = lastPooledIndex
            instance
        } else {
            null
        }
    }

    override fun release(instance: Any): Boolean {
        // Compares identity against every pooled element. With maxSize 2, releasing a and b
        // returns true, a third object returns false, and acquire then gives b.
        for (i in 0 until size) {
            check(elements[i] !== instance) { "Already in the pool!" }
        }
        return if (size < elements.size) {
            elements[size] = instance
            size++
            true
        } else {
            false
        }
    }

    /**
     * Skips the duplicate check and drops the instance silently when full.
     */
    open fun addUnchecked(instance: Any?) {
        if (size < elements.size) {
            elements[size] = instance
            size++
        }
    }
}
