package com.didi.onehybrid.api.pool

/**
 * Pool || Recycling of commonly used objects.
 * @param <T> the element type
 */
interface Pool<T> {
    /**
     * Returns an instance from this pool, or null.
     */
    fun acquire(): T?

    /**
     * Release an instance to the pool.
     *
     * @param instance the instance to release
     * @return true if the instance was successfully released to the pool
     */
    fun release(instance: T): Boolean

    /**
     * Destroy instances in the pool.
     */
    fun destroy(size: Int)

    /**
     * current pool size
     */
    fun size(): Int
}
