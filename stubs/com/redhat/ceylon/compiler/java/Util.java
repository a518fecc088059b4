// Stand-in for the runtime of the language that generated src/main/java: only what this library uses.
package com.redhat.ceylon.compiler.java;

public final class Util {

    private Util() {}

    /** Throws x unchanged, checked or not; the return type only lets callers write throw. */
    public static RuntimeException rethrow(Throwable x) {
        throw Util.<RuntimeException>sneakyThrow(x);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable x) throws T {
        throw (T) x;
    }

    public static <T> T checkNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
