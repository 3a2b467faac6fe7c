/*
 * Two mutable integer timings, each -1 until its setter runs. The setters store any value
 * unchecked, so a stored -1 cannot be told apart from a value that was never set.
 */
package com.eltavo.route_optimiser;

/**
 * What the optimiser reports about a solved route: its processing time and the time the job
 * waited in the solver's queue, -1 when not reported.
 */
public class RouteData {

    private int processingTime = -1;
    private int waitingTime = -1;

    public int getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(int processingTime) {
        this.processingTime = processingTime;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }
}
