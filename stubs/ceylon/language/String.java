// Stand-in for the runtime of the language that generated src/main/java: only what this library uses.
package ceylon.language;

public final class String {

    private final java.lang.String value;

    private String(java.lang.String value) {
        this.value = value;
    }

    public static String instance(java.lang.String value) {
        return new String(value);
    }

    @Override
    public boolean equals(java.lang.Object that) {
        return that instanceof String && value.equals(((String) that).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
