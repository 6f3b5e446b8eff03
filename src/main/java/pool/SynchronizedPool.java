/*
 * Wraps a fixed-size SimplePool so that acquire and release run under one private lock, which lets
 * several threads share the pool. release rejects a null instance before taking the lock.
 */
package pool;

import androidx.core.util.Pools.SimplePool;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool extends SimplePool {
    private final Object lock;

    /**
     * maxPoolSize limits how many released objects the pool keeps; a release beyond that returns
     * false.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override // androidx.core.util.Pools.SimplePool
    public boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override // androidx.core.util.Pools.SimplePool
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
