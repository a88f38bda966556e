/*
 * Bundles self-contained routines with no fields and no calls between them: static methods that
 * ignore their argument array and print Hello, factories that hand back a freshly built Date
 * stamped with the current time, methods that wrap a checked Exception in an unchecked one and
 * throw it, clock checks that take repeated System.currentTimeMillis readings and report whether
 * time went back, stayed or advanced, and ten-step empty loops. Because nothing is stored between
 * calls, results depend only on the clock and on when each method runs.
 */
package unnamed;

import java.util.Date;

public class DateClockDemoThree {
    /**
     * Output is the same whatever args holds, including null, since the parameter is not used;
     * each call writes one Hello line to System.out.
     */
    public static void printHelloThreeA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThreeI(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThreeM(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThreeE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThreeO(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThreeP(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThreeT(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The returned Date is a new mutable object holding milliseconds since the epoch at the moment
     * of the call; callers own it and can change it without affecting later results.
     */
    public Date createDateThreeC() {
        return new Date();
    }

    /**
     * Control cannot leave normally: the try always throws and the catch rethrows, so a caller
     * sees a RuntimeException whose getCause() is the Exception with message Failed.
     */
    public void throwFailureThreeD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    /**
     * before is taken once, but each comparison below makes its own fresh clock read, so the
     * branches test different instants.
     */
    public void checkClockThreeE() {
        final long before = System.currentTimeMillis();
        // True only when the system clock has been adjusted backwards between the two reads;
        // currentTimeMillis is wall-clock time and can jump in either direction.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThreeF() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateThreeG() {
        return new Date();
    }

    public void checkClockThreeJ() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThreeK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void checkClockThreeL() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThreeN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateThreeA() {
        return new Date();
    }

    /**
     * Ten iterations of an empty body, from loop 0 to loop 9; no value leaves the method and no
     * field is touched.
     */
    public void spinLoopThreeBb() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopThreeC() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopThreeD() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopThreeF() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void throwFailureThreeG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThreeH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like the other clock checks here: before is recaptured on every call, so no reading
     * carries over from one invocation to the next.
     */
    public void checkClockThreeI() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoopThreeJ() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void checkClockThreeK() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The equality message needs both later reads to match before, as in before 700, second read
     * 700, third read 700; a tick between any two reads changes the outcome.
     */
    public void checkClockThreeL2() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wrapping in RuntimeException keeps the original Exception reachable as the cause, so its
     * message Failed and its stack trace survive the rethrow.
     */
    public void throwFailureThreeM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void checkClockThreeN() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThreeQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void checkClockThreeR() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThreeS() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    /**
     * Separate calls return separate Date instances even when their times are equal, so compare
     * them with equals or getTime rather than ==.
     */
    public Date createDateThreeU() {
        return new Date();
    }

    public Date createDateThreeV() {
        return new Date();
    }

    public void throwFailureThreeW() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void checkClockThreeX() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoopThreeB() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopThreeH() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopThreeY() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    /**
     * The loop bound is the constant 10 and the counter is local, so every call does the same work
     * regardless of earlier calls.
     */
    public void spinLoopThreeZ() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }
}
