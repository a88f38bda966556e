/*
 * Runs the same size and read checks on a RandomAccessSource over a byte array and over a
 * temporary file of those ten bytes, closing each through use and deleting the file even if a
 * check fails.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.io.FileInputStream

class RandomAccessSourceTest {
    private val data = ByteArray(10) { (it * 3).toByte() }

    private fun RandomAccessSource.read(position: Long, count: Int): ByteArray {
        val buffer = readAt(position, count)
        return buffer.array().copyOf(buffer.position())
    }

    private fun check(source: RandomAccessSource) = source.use {
        assertEquals(10L, it.size())
        assertArrayEquals(byteArrayOf(6, 9, 12), it.read(2, 3))
        // Four bytes from 8 runs past the tenth byte, so only indexes 8 and 9 come back, giving 24
        // and 27.
        assertArrayEquals(byteArrayOf(24, 27), it.read(8, 4))
        assertArrayEquals(ByteArray(0), it.read(12, 4))
    }

    @Test
    fun readsFromAByteArray() = check(RandomAccessSource.fromByteArray(data))

    @Test
    fun readsFromAFile() {
        val file = File.createTempFile("source", ".bin")
        try {
            file.writeBytes(data)
            check(RandomAccessSource.fromFileInputStream(FileInputStream(file)))
        } finally {
            file.delete()
        }
    }
}
