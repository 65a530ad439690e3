/*
 * Numeric codes for two kinds of configuration, read through the code field.
 */
package app.heartbeat;

public enum ConfigType {
    MISC_CONFIG(1),
    PLUGIN_CONFIG(2),
    ;

    ConfigType(int value) {
        this.code = value;
    }

    public final int code;
}
