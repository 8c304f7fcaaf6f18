package errors;

/**
 * Lets a Throwable of any kind be thrown where only unchecked ones may be.
 */
public class ExceptionWrapper {

    /**
     * An Error is thrown as it is, a RuntimeException is returned as it is, and any other
     * Throwable is returned inside a RuntimeException.
     */
    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
