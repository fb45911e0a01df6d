// Stand-in for Universal Image Loader's QueueProcessingType (obfuscated name).
package com.e.a.b.a;

public enum l {
    FIFO
}
