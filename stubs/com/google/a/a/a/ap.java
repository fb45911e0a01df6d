// Stand-in for Google Analytics v3's Logger.LogLevel (obfuscated name).
package com.google.a.a.a;

public enum ap {
    INFO, WARNING
}
