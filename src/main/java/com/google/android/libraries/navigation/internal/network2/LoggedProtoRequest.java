/*
 * Describes a logged proto request to the logging layer. getLogName returns the given name, with
 * "-debug" appended when the debug flag is set. getLogSource returns a fixed source tag, and
 * isEnabled always returns true.
 */
package com.google.android.libraries.navigation.internal.network2;

import text.StringUtil;

import com.google.android.libraries.navigation.internal.logging.BaseLogRequest;
import com.google.android.libraries.navigation.internal.logging.LogTarget;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class LoggedProtoRequest extends BaseLogRequest implements LogTarget {
    private final String name;
    private final boolean debug;

    public LoggedProtoRequest(String name, ProtoMessage message, boolean debug) {
        this.name = name;
        message.toByteArray();
        DateTime now = new DateTime();
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        formatter.print(now);
        this.debug = debug;
    }

    @Override
    public final String getLogName() {
        // Example: name "route" with debug true gives "route-debug"; with debug false it gives
        // "route".
        return StringUtil.concat(this.name, debug ? "-debug" : "");
    }

    @Override
    public final String getLogSource() {
        return "logged-proto";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
