/*
 * Base for the state a Poolable exposes. ReleasableState carries the released flag that
 * FactoryPool toggles, and ensureNotReleased throws IllegalStateException once that flag is set.
 */
package app.pool;

/**
 * 池中对象的状态基类
 */
public abstract class PoolableBase {

    /**
     * 记录对象是否已回收到池中
     */
    public static final class ReleasableState extends PoolableBase {

        /**
         * 是否已回收到池中
         */
        public volatile boolean released = false;

        /**
         * 确认没有释放
         */
        public final void ensureNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
