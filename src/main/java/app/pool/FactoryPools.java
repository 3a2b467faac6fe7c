/*
 * Wraps an androidx Pools.Pool so that an empty pool falls back to a factory and each release runs
 * a reset hook. For Poolable objects, acquire clears and release sets the released flag in their
 * ReleasableState, which ensureNotReleased checks. createPool builds one of these over a
 * SynchronizedPool with the no-op resetter.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * 对象池
 */
public final class FactoryPools {

    //region 接口声明
    /**
     * 不做任何处理的重置器
     */
    public static final Resetter<Object> noOpResetter = object -> {};

    /**
     * 创建对象
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * 池中的实例对象
     */
    public interface Poolable {
        @NonNull
        PoolableBase getState();
    }

    /**
     * 池中对象的重置器，在回收到池中时调用
     */
    public interface Resetter<T> {
        /**
         * 重置给定对象
         * @param object 池中实例对象
         */
        void reset(@NonNull T object);
    }
    //endregion

    /**
     * 创建池
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int maxPoolSize, @NonNull Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
        // This double cast is unchecked, but it holds because the no-op resetter never touches its
        // argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) noOpResetter;
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * 对象池
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // 如果池中不存在对象，则创建
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // getState must return a ReleasableState, or this cast throws ClassCastException.
            if (result instanceof Poolable) {
                ((PoolableBase.ReleasableState) ((Poolable) result).getState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T obj) {
            if (obj instanceof Poolable) {
                ((PoolableBase.ReleasableState) ((Poolable) obj).getState()).released = true;
            }
            // The object is reset and marked released even when pool.release returns false because
            // the pool is full. In that case the pool does not keep it.
            resetter.reset(obj);
            return pool.release(obj);
        }
    }
}
