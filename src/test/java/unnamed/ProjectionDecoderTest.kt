/*
 * Builds binary mesh projection data by hand and checks what ProjectionDecoder.buildProjection
 * makes of it. Helpers write big-endian boxes of a size and a four-letter type, a bit-packed mesh
 * body, and a payload of a version byte, seven zero bytes and a four-letter encoding, raw or
 * deflated. One mesh must decode the same alone, deflated or inside proj and mshp boxes; two
 * meshes must give separate left and right meshes; a bad version, encoding, stream, index or size
 * must give null.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.Deflater

class ProjectionDecoderTest {
    private val vertices = floatArrayOf(10f, 11f, 12f, 13f, 14f)

    /** Writes values of the given bit widths, most significant bit first, padded to a byte. */
    private fun bits(vararg fields: Pair<Long, Int>): ByteArray {
        val out = ByteArrayOutputStream()
        var current = 0
        var used = 0
        for ((value, width) in fields) for (i in width - 1 downTo 0) {
            // Shifts each value's bits in from the top, so 6 in 4 bits adds 0110.
            current = current shl 1 or (value shr i and 1).toInt()
            if (++used == 8) { out.write(current); current = 0; used = 0 }
        }
        // A part-filled last byte is moved to the top and padded with zeros.
        if (used > 0) out.write(current shl (8 - used))
        return out.toByteArray()
    }

    private fun box(type: String, body: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // The size counts the 8-byte header too; writeBytes writes the low byte of each char of
        // the type.
        DataOutputStream(out).run { writeInt(8 + body.size); writeBytes(type); write(body) }
        return out.toByteArray()
    }

    /**
     * A mesh box: five vertices, two entries (indices 0..4, then 4..0 as deltas) and one sub-mesh
     * drawing entry 0 then entry 1. A first index delta other than 0 shifts entry 0.
     */
    private fun mesh(firstDelta: Long = 0): ByteArray {
        val out = ByteArrayOutputStream()
        DataOutputStream(out).run {
            // Five coordinates, then two entries of five indices each; each index is a zig-zag
            // delta on the same column of the previous entry, so entry 1's deltas 4, 2, 0, -2, -4
            // applied to 0, 1, 2, 3, 4 give 4, 3, 2, 1, 0.
            writeInt(vertices.size); vertices.forEach(::writeFloat); writeInt(2)
            // zig-zag: 0->0, 1->2, 2->4, 3->6, 4->8, -2->3, -4->7; 4 bits each
            write(bits(firstDelta to 4, 2L to 4, 4L to 4, 6L to 4, 8L to 4,
                8L to 4, 4L to 4, 0L to 4, 3L to 4, 7L to 4))
            // One sub-mesh with texture id 3 and mode 4 listing two entries as 2-bit zig-zag
            // deltas: 0 keeps entry 0, and 2 decodes to +1, giving entry 1.
            write(bits(1L to 32, 3L to 8, 4L to 8, 2L to 32, 0L to 2, 2L to 2))
        }
        return box("mesh", out.toByteArray())
    }

    private fun payload(encoding: String, data: ByteArray, version: Int = 0): ByteArray {
        val out = ByteArrayOutputStream()
        // Version byte, seven zero bytes, then the encoding name; version 1 is rejected in
        // badInputGivesNull.
        DataOutputStream(out).run { writeByte(version); write(ByteArray(7)); writeBytes(encoding); write(data) }
        return out.toByteArray()
    }

    private fun deflate(data: ByteArray): ByteArray {
        // nowrap writes raw deflate data with no zlib header or checksum.
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflater.setInput(data)
        deflater.finish()
        // 64 bytes beyond the input give one deflate call room for the whole stream on this small
        // input; copyOf trims to what was written.
        val out = ByteArray(data.size + 64)
        return out.copyOf(deflater.deflate(out)).also { deflater.end() }
    }

    private fun assertDecodes(data: ByteArray) {
        val projection = ProjectionDecoder.buildProjection(data, 2)!!
        assertEquals(2, projection.stereoMode)
        // A single mesh serves both eyes as the same object.
        assertSame(projection.leftMesh, projection.rightMesh)
        val subMesh = projection.leftMesh.subMeshes.single()
        assertEquals(3, subMesh.textureId)
        assertEquals(4, subMesh.mode)
        // Entry 0's indices 0 to 4 give position 10, 11, 12 and texture 13, 14; entry 1's indices
        // 4 down to 0 give 14, 13, 12 and 11, 10.
        assertArrayEquals(floatArrayOf(10f, 11f, 12f, 14f, 13f, 12f), subMesh.vertices, 0f)
        assertArrayEquals(floatArrayOf(13f, 14f, 11f, 10f), subMesh.textureCoords, 0f)
    }

    @Test
    fun decodesRawDeflatedAndBoxedMeshes() {
        assertDecodes(payload("raw ", mesh()))
        assertDecodes(payload("dfl8", deflate(mesh())))
        // The payload sits in an mshp box after a four-byte prhd box, all inside a proj box, and
        // must decode the same.
        val inProj = box("proj", box("prhd", ByteArray(4)) + box("mshp", payload("raw ", mesh())))
        assertDecodes(inProj)
    }

    @Test
    fun twoMeshesGiveAStereoProjection() {
        // Two mesh boxes in a row give distinct left and right meshes, and the stereo mode passed
        // in is kept.
        val projection = ProjectionDecoder.buildProjection(payload("raw ", mesh() + mesh()), 1)!!
        assertNotSame(projection.leftMesh, projection.rightMesh)
        assertEquals(1, projection.stereoMode)
    }

    @Test
    fun badInputGivesNull() {
        // Version 1, an unknown encoding and bytes that do not inflate each give null rather than
        // throwing.
        assertNull(ProjectionDecoder.buildProjection(payload("raw ", mesh(), version = 1), 0))
        assertNull(ProjectionDecoder.buildProjection(payload("zip ", mesh()), 0))
        assertNull(ProjectionDecoder.buildProjection(payload("dfl8", byteArrayOf(1, 2, 3)), 0))
        // a first index of 5 is past the five vertices
        assertNull(ProjectionDecoder.buildProjection(payload("raw ", mesh(firstDelta = 10)), 0))
        // Three bytes are too few even for the payload header.
        assertNull(ProjectionDecoder.buildProjection(ByteArray(3), 0))
        // the mesh box claims only what is there, but its data stops inside the vertices
        val cut = mesh().copyOf(20)
        cut[3] = 20
        assertNull(ProjectionDecoder.buildProjection(payload("raw ", cut), 0))
    }
}
