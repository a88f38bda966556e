/*
 * Groups independent helpers that print a greeting, read the system clock, build current dates,
 * throw a wrapped exception or run an empty counted loop. The class has no fields, so no method
 * shares state with another, and they can be called in any order. The clock checks take a starting
 * millisecond reading and compare it with later readings, then print which way time seems to have
 * moved. Output goes only to standard output, and only the date getters return a value.
 */
package unnamed;

import java.util.Date;

public class ClockDiagnostics {

  /**
   * Never reads args, so a null or empty array behaves the same as any other; each call prints one
   * "Hello" line.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloEight(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloNine(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Always ends by throwing. The checked Exception is caught at once and rethrown as the cause of
   * an unchecked RuntimeException, so the method needs no throws clause. Callers see
   * getCause().getMessage() equal to "Failed".
   */
  public void throwWrappedFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Each comparison below calls currentTimeMillis again, so the two tests may see different
   * readings. For example, with startTime 1000, a first re-read of 1000 fails the less-than test.
   * If the second re-read is 1001, the equality test also fails and the forward message prints.
   */
  public void checkClockOne() {
    long startTime = System.currentTimeMillis();
    // Can only be true if the wall clock is set back between readings, since currentTimeMillis
    // follows system time rather than a monotonic counter.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedSecond() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns a new Date set to the moment of the call. Each call builds a separate object, so a
   * caller may change it without affecting later results.
   */
  public Date getDateOne() {
    return new Date();
  }

  public void throwWrappedThird() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Same three-way comparison as checkClockOne, with its own startTime.
   */
  public void checkClockTwo() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDateTwo() {
    return new Date();
  }

  public Date getDateThree() {
    return new Date();
  }

  public void checkClockThree() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFourth() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockFour() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDateFour() {
    return new Date();
  }

  public Date getDateFive() {
    return new Date();
  }

  public Date getDateSix() {
    return new Date();
  }

  public Date getDateSeven() {
    return new Date();
  }

  public Date getDateEight() {
    return new Date();
  }

  public void checkClockFive() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDateNine() {
    return new Date();
  }

  public Date getDateTen() {
    return new Date();
  }

  public void checkClockSix() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDateEleven() {
    return new Date();
  }

  public void checkClockSeven() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockEight() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockNine() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body, changing no state and producing no output.
   */
  public void spinLoopOne() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopThree() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopFour() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopFive() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopSix() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Behaves the same as the other spin loops: ten empty iterations and no effect.
   */
  public void spinLoopSeven() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
