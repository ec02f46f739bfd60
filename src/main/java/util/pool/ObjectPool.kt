/*
 * Keeps released objects in a fixed-size array used as a stack. Acquire pops the most recently
 * released object, or returns null when the pool is empty. Release drops the object silently when
 * the pool is full. ReleaseChecked first scans for the same instance and throws on a duplicate,
 * and returns false when full.
 */
package util.pool

import pooled.PooledObject

open class ObjectPool {
    private val items: Array<Any?>
    private var size: Int = 0

    // 0 for a sized pool whose taken slots must be filled, 1 for the default 256-slot pool
    private val mode: Int

    constructor(max: Int) {
        this.mode = 0
        if (max <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        this.items = arrayOfNulls<Any>(max)
    }

    constructor() {
        this.mode = 1
        this.items = arrayOfNulls<Any>(256)
    }

    fun acquire(): Any? {
        if (this.mode != 0) {
            if (this.size > 0) {
                val items = this.items
                val lastIndex = this.size - 1
                val item = items[lastIndex]
                this.items[lastIndex] = null
                this.size -= 1
                return item
            }
        } else if (this.size > 0) {
            val items = this.items
            val lastIndex = this.size - 1
            // The cast throws if the top slot holds null, but release fills slots only with
            // non-null PooledObject values.
            val item = items[lastIndex] as Any
            this.items[lastIndex] = null
            this.size -= 1
            return item
        }

        return null
    }

    fun release(instance: PooledObject) {
        if (this.size < this.items.size) {
            val items = this.items
            // Unlike releaseChecked, this does no duplicate check.
            items[size++] = instance
        }
    }

    fun releaseChecked(instance: Any): Boolean {
        // This is a linear scan over the filled slots, so 256 pooled items mean up to 256 identity
        // checks.
        for (i in 0 until this.size) {
            if (this.items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (this.size < this.items.size) {
            val items = this.items
            items[size++] = instance
            return true
        }

        return false
    }
}
