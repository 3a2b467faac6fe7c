/*
 * Wraps an already built Component so that every build() call returns that same instance.
 */
package app.bitmaps;

import inject.Component;

public final class ComponentBuilder
implements Component.Builder {
    public final Component component;

    public ComponentBuilder(Component component) {
        this.component = component;
    }

    @Override
    public final Component build() {
        return this.component;
    }
}
