/*
 * Defines two boolean flags, both defaulting to false, for forced dynamite and forced local
 * loading, created once at class initialization.
 */
package ads.nativeformat;

import config.FlagDefinition;

public abstract class ForceLoadingFlags {
    public static final FlagDefinition forceDynamiteLoading;
    public static final FlagDefinition forceLocalLoading;

    static {
        FlagDefinition dynamiteFlag = FlagDefinition.booleanFlag("gad:force_dynamite_loading_enabled", false);
        forceDynamiteLoading = dynamiteFlag;
        FlagDefinition localFlag = FlagDefinition.booleanFlag("gad:force_local_loading_enabled", false);
        forceLocalLoading = localFlag;
    }
}
