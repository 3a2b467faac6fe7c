/*
 * Supplies a new empty ArrayList on every create call, for use as a FactoryPools factory.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 创建一个ArrayList实例
 */
public final class ArrayListFactory implements FactoryPools.Factory<ArrayList<Object>> {

    @NonNull
    @Override
    public ArrayList<Object> create() {
        return new ArrayList<>();
    }
}
