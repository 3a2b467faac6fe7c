/*
 * Pairs a StateHolder with a RequestBuilder, both created new for each instance by the
 * constructor.
 */
package app.render;

import requests.RequestBuilder;
import state.StateHolder;

public final class PassResources {
    public final StateHolder stateHolder;
    public final RequestBuilder pool;

    public PassResources() {
        this.stateHolder = new StateHolder();
        this.pool = new RequestBuilder();
    }
}
