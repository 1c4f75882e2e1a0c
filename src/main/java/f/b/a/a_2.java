/*
 * Builds a null-parameter IllegalArgumentException that names the calling method, and strips this
 * class's own frames from a throwable's stack trace.
 */
package f.b.a;

import java.util.Arrays;

public class a_2 {
    // Drops every stack frame up to and including the last one from this class.
    public static <T extends Throwable> T a(T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int index = 0;
        int lastIntrinsic = -1;
        while (index < length) {
            final int i = index;
            index++;
            if (a_2.class.getName().equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }

        // With no matching frame, lastIntrinsic stays -1, so copying starts at 0 and the trace is
        // unchanged. When b builds the exception, its frame at index 0 matches, so the caller
        // becomes the top frame.
        final int i = lastIntrinsic + 1;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, i, length));
        return throwable;
    }

    public static void b(String paramName) {
        // A fixed depth in the current thread's stack picks the frame whose class and method name
        // go into the message.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        throw a(new IllegalArgumentException("Parameter specified as non-null is null: method " + className + '.' + methodName + ", parameter " + paramName));
    }
}
