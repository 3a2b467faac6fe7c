/*
 * Accumulates the count, sum and sum of squares of float samples so mean and spread can be derived
 * without keeping the samples. addSample updates all three, toProto copies them into a w_2 with
 * bits 1, 2 and 4, and toString derives average and deviation from them.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.route.w_2;

public final class FloatStatisticsTracker {
    private int count;
    private float sum;
    private float sumSquares;

    public FloatStatisticsTracker() {
        this.count = 0;
        this.sum = 0.0f;
        this.sumSquares = 0.0f;
    }

    public final w_2 toProto() {
        w_2.a_2 builder = (w_2.a_2) w_2.a.q();

        int n = this.count;
        if (!builder.b.B()) {
            builder.r();
        }
        w_2 statisticsProto = (w_2) builder.b;
        statisticsProto.b |= 1;
        statisticsProto.c = n;

        float s = this.sum;
        if (!builder.b.B()) {
            builder.r();
        }
        w_2 statisticsProto2 = (w_2) builder.b;
        statisticsProto2.b |= 2;
        statisticsProto2.d = s;

        float ss = this.sumSquares;
        if (!builder.b.B()) {
            builder.r();
        }
        w_2 statisticsProto3 = (w_2) builder.b;
        statisticsProto3.b |= 4;
        statisticsProto3.e = ss;

        return (w_2) builder.p();
    }

    @Override
    public final String toString() {
        float avg;
        int n = this.count;
        float dev = 0.0f;
        // An empty tracker reports avg and dev as 0 instead of dividing by zero.
        if (n == 0) {
            avg = 0.0f;
        } else {
            avg = this.sum / ((float) n);
        }
        int i = this.count;
        if (i != 0) {
            // dev = sqrt(n*sumSquares - sum*sum)/n, the population standard deviation: samples 1
            // and 3 give n=2, sum=4, sumSquares=10, so sqrt(20-16)/2 = 1, with avg 2.
            float sumOfSquares = (i * this.sumSquares) - (this.sum * this.sum);
            dev = (float) (Math.sqrt(sumOfSquares) / this.count);
        }
        return aq.a("FLOAT_STATISTICS_TRACKER").a("N", this.count).a("SUM", this.sum).a("SUM_SQUARES", this.sumSquares).a("AVG", avg).a("DEV", dev).toString();
    }

    public final void addSample(float sample) {
        this.count++;
        this.sum += sample;
        this.sumSquares = (sample * sample) + this.sumSquares;
    }
}
