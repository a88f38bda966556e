/*
 * Checks a handful of small clock demo classes by capturing what they print to standard output and
 * by what they return and throw. printed swaps System.out for a buffer around a block and gives
 * back the trimmed text.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class ClockDemosTest {
    private fun printed(block: () -> Unit): String {
        val original = System.out
        val out = ByteArrayOutputStream()
        // Autoflush and an explicit UTF-8 make sure every line reaches the buffer and decodes the
        // same way; finally puts System.out back even if block throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            block()
        } finally {
            System.setOut(original)
        }
        return out.toString("UTF-8").trim()
    }

    @Test
    fun clockDemosPrintReportDateAndThrow() {
        val clock = ClockDiagnostics()
        assertEquals("Hello", printed { ClockDiagnostics.printHelloOne(arrayOf()) })
        assertEquals("Hello", printed { DateClockDemoOne.printHelloOneD(arrayOf()) })
        val lines = setOf("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward")
        // Which line prints depends on the clock at run time, so any of the three is accepted.
        assertTrue(printed { clock.checkClockOne() } in lines)
        assertTrue(printed { DateClockDemoTwo().checkClockTwoG() } in lines)

        val before = System.currentTimeMillis()
        val date = clock.dateOne
        assertTrue(date.time >= before && date.time <= System.currentTimeMillis())
        // Each read of dateOne gives a new Date object.
        assertNotSame(date, clock.dateOne)

        // The thrown RuntimeException must wrap a plain Exception with the message Failed.
        val failure = runCatching { clock.throwWrappedFirst() }.exceptionOrNull()
        assertEquals(RuntimeException::class.java, failure!!.javaClass)
        assertEquals("Failed", failure.cause!!.message)
        assertEquals(Exception::class.java, failure.cause!!.javaClass)
    }
}
