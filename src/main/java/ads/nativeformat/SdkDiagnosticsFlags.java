/*
 * Holds SDK diagnostics flag definitions built once in the static initializer: a load-failure
 * sample rate, a beta traffic multiplier, and crash-report settings.
 */
package ads.nativeformat;

import config.FlagDefinition;

public abstract class SdkDiagnosticsFlags {
    public static final FlagDefinition dynamiteLoadFailSampleRate;
    public static final FlagDefinition publicBetaTrafficMultiplier;
    public static final FlagDefinition crashReportClassPrefix;
    public static final FlagDefinition crashReportEnabled;
    public static final FlagDefinition crashReportFullStacktrace;

    static {
        // Built with the four-argument constructor rather than a typed factory, giving a Long
        // default of 10000.
        FlagDefinition sampleRateFlag = new FlagDefinition(2, 3, "gads:dynamite_load:fail:sample_rate", Long.valueOf(10000L));
        dynamiteLoadFailSampleRate = sampleRateFlag;
        // Kept as a string flag defaulting to "1.0", not a numeric one.
        FlagDefinition trafficMultiplierFlag = FlagDefinition.stringFlag("gads:public_beta:traffic_multiplier", "1.0");
        publicBetaTrafficMultiplier = trafficMultiplierFlag;
        FlagDefinition classPrefixFlag = FlagDefinition.stringFlag("gads:sdk_crash_report_class_prefix", "com.google.");
        crashReportClassPrefix = classPrefixFlag;
        // Crash reporting and full stack traces both default to off.
        FlagDefinition crashReportFlag = FlagDefinition.booleanFlag("gads:sdk_crash_report_enabled", false);
        crashReportEnabled = crashReportFlag;
        FlagDefinition fullStacktraceFlag = FlagDefinition.booleanFlag("gads:sdk_crash_report_full_stacktrace", false);
        crashReportFullStacktrace = fullStacktraceFlag;
    }
}
