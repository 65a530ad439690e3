/*
 * Pools objects behind factories: FactoryPool takes from a wrapped androidx pool or creates a new
 * object, and flags Poolable objects through their verifier as in use on acquire and recycled on
 * release. createPool builds one over a SynchronizedPool with a no-op resetter.
 */
package app.common.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util2.ErrorLogger;

public final class Pools {

    public interface Poolable {

        Verifier getVerifier();
    }

    public interface Factory<T> {

        T create();
    }

    public interface Resetter<T> {
        void reset(T obj);
    }

    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final androidx.core.util.Pools.Pool<T> pool;

        public FactoryPool(@NonNull androidx.core.util.Pools.Pool<T> pool, @NonNull Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                        Log.v("FactoryPools", ErrorLogger.builderOf("Created new ").append(result.getClass()).toString());
                }
            }
            // The verifier must be a Verifier.DefaultVerifier or the cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((Verifier.DefaultVerifier) ((Poolable) result).getVerifier()).recycled = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Verifier.DefaultVerifier) ((Poolable) instance).getVerifier()).recycled = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // SynchronizedPool needs a size above 0 and locks each call, so one pool can serve several
        // threads; the cast reuses the single Object resetter for any T.
        return new FactoryPool<>(new androidx.core.util.Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) EMPTY_RESETTER);
    }
}
