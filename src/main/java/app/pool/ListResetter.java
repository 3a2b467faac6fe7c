/*
 * Empties a list on reset, so a released list goes back to its pool with no elements.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 清空列表
 */
public final class ListResetter implements FactoryPools.Resetter<List<Object>> {

    @Override
    public void reset(@NonNull List<Object> list) {
        list.clear();
    }
}
