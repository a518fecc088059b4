// Stand-in for the runtime of the language that generated src/main/java: only what this library uses.
package ceylon.language;

public class Exception extends RuntimeException {

    public Exception(String description, Throwable cause) {
        super(description.toString(), cause);
    }
}
