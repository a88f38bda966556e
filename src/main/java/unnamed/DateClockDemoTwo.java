/*
 * Provides unrelated small routines with no fields: static Hello printers that disregard their
 * argument array, factories returning a new Date for the present moment, methods that always throw
 * a RuntimeException carrying a checked Exception as its cause, clock checks comparing
 * System.currentTimeMillis readings taken in sequence, and empty loops counting to ten. None of
 * the methods calls another or keeps state, so each call stands alone.
 */
package unnamed;

import java.util.Date;

public class DateClockDemoTwo {
    /**
     * Prints Hello and a line separator to System.out; args is ignored, so any array or null
     * works.
     */
    public static void printHelloTwoE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoL(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoK(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoM(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwoS(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The Date is created at call time from the system clock at millisecond precision, and a new
     * object is returned each time so callers may modify it freely.
     */
    public Date createDateTwoA() {
        return new Date();
    }

    /**
     * Every call ends in a RuntimeException; the checked Exception with message Failed is kept as
     * its cause, and the RuntimeException's own message becomes java.lang.Exception: Failed.
     */
    public void throwFailureTwoB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwoC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateTwoD() {
        return new Date();
    }

    public Date createDateTwoF() {
        return new Date();
    }

    /**
     * Up to three clock reads occur: before, the read in the less-than test and, only when that
     * test fails, the read in the equality test. For example, with before 2000, a second read of
     * 2001 makes the first test false; a third read of 2001 then fails equality and the forward
     * message prints.
     */
    public void checkClockTwoG() {
        final long before = System.currentTimeMillis();
        // Succeeds only if the wall clock steps backwards, for instance when the system time is
        // changed between reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwoI() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwoK() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateTwoN() {
        return new Date();
    }

    public Date createDateTwoAa() {
        return new Date();
    }

    public void checkClockTwoB() {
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
     * Because the Exception is constructed here, its stack trace, available through the cause,
     * points to this method.
     */
    public void throwFailureTwoE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrow as unchecked exception
            throw new RuntimeException(e);
        }
    }

    public Date createDateTwoF2() {
        return new Date();
    }

    public Date createDateTwoG() {
        return new Date();
    }

    public void checkClockTwoH() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwoL() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateTwoO() {
        return new Date();
    }

    public Date createDateTwoR() {
        return new Date();
    }

    public Date createDateTwoT() {
        return new Date();
    }

    public Date createDateTwoV() {
        return new Date();
    }

    /**
     * before is a local captured on every call, so the outcome depends only on how the clock
     * behaves during this one call.
     */
    public void checkClockTwoW() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwoX() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateTwoY() {
        return new Date();
    }

    /**
     * The counter runs 0 through 9 with nothing in the body, so the method returns no value and
     * changes no state.
     */
    public void spinLoopTwoM() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoC() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoI() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoJj() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoN() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoP() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoQ() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    public void spinLoopTwoU() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }

    /**
     * Same fixed ten iterations as the other loops; changing the bound 10 changes only how long
     * the call takes.
     */
    public void spinLoopTwoZ() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing, just spin
        }
    }
}
