/*
 * Collects independent routines that share no fields: static printers that write Hello to standard
 * output, factories returning a new java.util.Date for the current wall-clock time, methods that
 * always throw a RuntimeException wrapping a checked Exception, clock probes that compare
 * successive System.currentTimeMillis readings and print which way time appeared to move, and
 * loops that count to ten with empty bodies. No method calls another, so they can run in any order
 * and any number of times.
 */
package unnamed;

import java.util.Date;

public class DateClockDemoOne {
    /**
     * args is not read, so null, an empty array or any contents print the same Hello followed by
     * the platform line separator.
     */
    public static void printHelloOneD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOneL(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOneA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOneB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOneS(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOneT(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOneZ(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current time in milliseconds, so two calls within the
     * same millisecond give equal but distinct objects, and changing one leaves the other as it
     * was.
     */
    public Date createDateOneB() {
        return new Date();
    }

    public Date createDateOneC() {
        return new Date();
    }

    /**
     * Throws every time: the checked Exception becomes the cause of the RuntimeException, whose
     * message is therefore the cause's toString, java.lang.Exception: Failed, and callers need no
     * throws clause.
     */
    public void throwFailureOneG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void throwFailureOneH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateOneI() {
        return new Date();
    }

    public Date createDateOneK() {
        return new Date();
    }

    public Date createDateOneM() {
        return new Date();
    }

    /**
     * Reads the clock up to three times, not twice: once into before, once for the less-than test
     * and, if that fails, again for the equality test. With before 1000, a second read of 1000 and
     * a third of 1001, neither of the first two branches matches and the forward message prints
     * even though the first two reads were equal.
     */
    public void checkClockOneN() {
        final long before = System.currentTimeMillis();
        // A reading below before is only possible if the wall clock is set back between reads,
        // because currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureOneC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateOneE() {
        return new Date();
    }

    public void throwFailureOneF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void throwFailureOneI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateOneL() {
        return new Date();
    }

    public void checkClockOneM() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOneNn() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOneO() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateOneP() {
        return new Date();
    }

    public Date createDateOneQ() {
        return new Date();
    }

    public Date createDateOneR() {
        return new Date();
    }

    /**
     * The Exception's stack trace is captured where it is constructed, so the cause reported under
     * the RuntimeException points into this method.
     */
    public void throwFailureOneU() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateOneW() {
        return new Date();
    }

    public Date createDateOneX() {
        return new Date();
    }

    public void throwFailureOneY() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 with an empty body and touches no state, so calling it has no observable
     * result beyond the time it takes.
     */
    public void spinLoopOneA() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneE() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneF() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneJ() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneD() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneG() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneH() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneJj() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneK() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopOneV() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }
}
