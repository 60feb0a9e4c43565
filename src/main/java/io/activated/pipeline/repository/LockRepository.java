package io.activated.pipeline.repository;

import io.activated.pipeline.Lock;

public interface LockRepository {
    /**
     * Acquires a lock.
     * @param key name of the lock.
     * @return the lock.
     */
    Lock acquire(String key);
    /**
     * Releases a lock that acquire on this repository returned.
     */
    void release(Lock lock);
}
