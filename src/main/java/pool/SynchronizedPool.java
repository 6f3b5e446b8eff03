package pool;

import s7.m_2;

public class SynchronizedPool extends Pool {
    private final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override // pool.Pool
    public boolean release(Object instance) {
        m_2.e(instance, "instance");
        boolean release;
        // Both acquire and release take the same private lock, so only one thread at a time
        // touches the base pool.
        synchronized (lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override // pool.Pool
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
