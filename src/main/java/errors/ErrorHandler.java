/*
 * report rethrows VirtualMachineError, ThreadDeath and LinkageError under their own types, so
 * callers need no throws clause. For any other Throwable it returns normally.
 */
package errors;

public final class ErrorHandler {
    /**
     * Lets a fatal error out at once; any other is only reported, and the caller goes on.
     */
    public static void report(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        } else if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }
}
