/*
 * Parses a spherical video projection from a byte array of nested size-and-type boxes into one or
 * two meshes. With a proj box at offset zero, the decoder walks that box's children to the first
 * ytmp or mshp box; otherwise it treats the data as that inner box directly. The inner header
 * selects a raw or deflate-compressed payload, and each mesh box is then decoded into sub-meshes
 * of positions and texture coordinates. A malformed count, size or index makes the whole result
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class ProjectionDecoder {
    private static final int TYPE_PRIMARY_BOX   = 0x79746d70 /* ytmp */;
    private static final int TYPE_FALLBACK_BOX  = 0x6d736870 /* mshp */;
    private static final int TYPE_UNCOMPRESSED_BOX = 0x72617720 /* raw */;
    private static final int TYPE_COMPRESSED_BOX = 0x64666c38 /* dfl8 */;
    private static final int TYPE_MESH_BOX      = 0x6d657368 /* mesh */;
    private static final int TYPE_PROJECTION_BOX = 0x70726f6a /* proj */;

    /**
     * Counts read from the data are checked against these caps before arrays are sized from them:
     * vertex floats, entries per mesh and entries per sub-mesh, so oversized counts are rejected
     * rather than allocated.
     */
    private static final int MAX_POINT_COUNT = 10000;
    private static final int MAX_FACE_COUNT = 32000;
    private static final int MAX_ENTRY_COUNT = 128000;

    private ProjectionDecoder() {
    }

    @Nullable
    public static Projection buildProjection(byte[] data, int stereoMode) {
        ByteArrayReader input = new ByteArrayReader(data);
        ArrayList<Projection.Mesh> meshes = null;
        // Reads past the end of truncated data throw ArrayIndexOutOfBoundsException, which leaves
        // meshes null.
        try {
            if (isProjectionHeader(input)) {
                meshes = findProjectionContainer(input);
            } else {
                meshes = readProjectionsFromContainer(input);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        if (meshes == null) {
            return null;
        }
        // One mesh gives a Projection from that mesh; two use the two-mesh constructor in file
        // order; zero or more than two yield null.
        switch (meshes.size()) {
            case 1:
                return new Projection(meshes.get(0), stereoMode);
            case 2:
                return new Projection(meshes.get(0), meshes.get(1), stereoMode);
            default:
                return null;
        }
    }

    /**
     * Peeks at bytes 4 to 7, the type field of a box starting at offset 0, then rewinds to 0 so
     * either parse path starts at the beginning.
     */
    private static boolean isProjectionHeader(ByteArrayReader data) {
        data.skipBytes(4);
        int type = data.readInt();
        data.setPosition(0);
        return type == TYPE_PROJECTION_BOX;
    }

    @Nullable
    private static Projection.Mesh readMesh(ByteArrayReader data) {
        // Read vertices
        int vertexCount = data.readInt();
        if (vertexCount < 0 || vertexCount > MAX_POINT_COUNT) {
            return null;
        }
        float[] vertexData = new float[vertexCount];
        for (int i = 0; i < vertexCount; i++) {
            vertexData[i] = data.readFloat();
        }

        // Read entries
        int entryCount = data.readInt();
        if (entryCount < 0 || entryCount > MAX_FACE_COUNT) {
            return null;
        }
        // Bits per index delta are ceil(log2(2 * vertexCount)); the doubling leaves room for the
        // zigzag sign bit. With vertexCount 100, log2(200) is about 7.64, so each delta takes 8
        // bits.
        int vertexSize = (int) Math.ceil(Math.log(vertexCount * 2) / Math.log(2));
        BitArrayReader reader = new BitArrayReader(data.getData());
        // The bit reader wraps the byte reader's array and starts at its byte position times 8;
        // the byte reader's position is not used again here, and readProjectionList moves it to
        // the box end afterwards.
        reader.setPosition(data.getPosition() * 8);

        // Each entry has five components, each delta-coded against the same component of the previous entry.
        float[] uncompressedEntryVertexData = new float[entryCount * 5];
        int[] lastIndices = new int[5];

        int uncompressedIndex = 0;
        for (int i = 0; i < entryCount; i++) {
            // Read vertex index deltas
            for (int j = 0; j < 5; j++) {
                // Indices are stored as zigzag deltas from the previous entry's same component:
                // raw values 0, 1, 2, 3, 4 decode to 0, -1, 1, -2, 2, so with lastIndices[j] at 10
                // a raw 3 gives index 8.
                int index = lastIndices[j] + decodeZigZag(reader.readBits(vertexSize));
                if (index >= vertexCount || index < 0) {
                    return null;
                }
                uncompressedEntryVertexData[uncompressedIndex++] = vertexData[index];
                lastIndices[j] = index;
            }
        }

        // Skip to the next byte boundary
        reader.setPosition((reader.getPosition() + 7) & ~0x07);

        // The rounding just above moves the bit position to a multiple of 8, so 13 becomes 16 and
        // 16 stays 16; a negative count is rejected.
        int subMeshCount = reader.readBits(32);
        if (subMeshCount < 0) {
            return null;
        }

        ArrayList<Projection.SubMesh> subMeshes = new ArrayList<>();
        for (int i = 0; i < subMeshCount; i++) {
            int textureId = reader.readBits(8);
            int drawMode = reader.readBits(8);
            int meshEntryCount = reader.readBits(32);
            if (meshEntryCount < 0 || meshEntryCount > MAX_ENTRY_COUNT) {
                return null;
            }

            // Sub-mesh indices refer to entries, not vertices, so their width is ceil(log2(2 *
            // entryCount)); entryCount 1000 gives log2(2000) about 10.97, hence 11 bits.
            int meshEntryIndexSize = (int) Math.ceil(Math.log(entryCount * 2.0) / Math.log(2));

            float[] meshVertexData = new float[meshEntryCount * 3];
            float[] meshTextureData = new float[meshEntryCount * 2];

            // baseVertex restarts at zero for each sub-mesh and accumulates decoded deltas; each
            // chosen entry's first three floats become a position and its last two a texture
            // coordinate.
            int baseVertex = 0;
            for (int j = 0; j < meshEntryCount; j++) {
                baseVertex += decodeZigZag(reader.readBits(meshEntryIndexSize));
                if (baseVertex < 0 || baseVertex >= entryCount) {
                    return null;
                }
                int j3 = j * 3;
                int baseVertex5 = baseVertex * 5;
                meshVertexData[j3] = uncompressedEntryVertexData[baseVertex5];
                meshVertexData[j3 + 1] = uncompressedEntryVertexData[baseVertex5 + 1];
                meshVertexData[j3 + 2] = uncompressedEntryVertexData[baseVertex5 + 2];

                int j2 = j * 2;
                meshTextureData[j2] = uncompressedEntryVertexData[baseVertex5 + 3];
                meshTextureData[j2 + 1] = uncompressedEntryVertexData[baseVertex5 + 4];
            }
            subMeshes.add(new Projection.SubMesh(textureId, meshVertexData, meshTextureData, drawMode));
        }
        return new Projection.Mesh(subMeshes.toArray(new Projection.SubMesh[0]));
    }

    @Nullable
    private static ArrayList<Projection.Mesh> readProjectionsFromContainer(ByteArrayReader data) {
        if (data.readUnsignedByte() != 0) {
            return null;
        }

        // The required zero byte plus these seven skipped bytes form an eight-byte header before
        // the four-byte encoding type.
        data.skipBytes(7);
        int dataType = data.readInt();
        switch (dataType) {
            case TYPE_UNCOMPRESSED_BOX:
                break;
            case TYPE_COMPRESSED_BOX:
                ByteArrayReader subData = new ByteArrayReader();
                // Inflater(true) expects raw deflate data without a zlib header or checksum; end()
                // in the finally releases its native memory whether inflating succeeds, fails or
                // throws.
                Inflater inflater = new Inflater(true);
                try {
                    if (!DataUtils.inflate(data, subData, inflater)) {
                        return null;
                    }
                    data = subData;
                } finally {
                    inflater.end();
                }
                break;
            default:
                return null;
        }

        return readProjectionList(data);
    }

    @Nullable
    private static ArrayList<Projection.Mesh> findProjectionContainer(ByteArrayReader data) {
        // Skip box size and type
        data.skipBytes(8);

        // Clamp boxes to the parent box.
        int endPosition = data.limit();
        for (int position = data.getPosition(); position < endPosition; ) {
            // Each child box starts with its size and type
            int boxSize = data.readInt() + position;
            if (boxSize <= position || boxSize > endPosition) {
                break;
            }
            int boxType = data.readInt();
            if (boxType == TYPE_PRIMARY_BOX || boxType == TYPE_FALLBACK_BOX) {
                // The first ytmp or mshp child found is used; the limit is narrowed to its end and
                // parsing continues just past its type field.
                data.setLimit(boxSize);
                return readProjectionsFromContainer(data);
            }
            data.setPosition(boxSize);
            position = boxSize;
        }
        return null;
    }

    @Nullable
    private static ArrayList<Projection.Mesh> readProjectionList(ByteArrayReader data) {
        ArrayList<Projection.Mesh> meshes = new ArrayList<>();

        // Clamp boxes to the parent box.
        int endPosition = data.limit();
        for (int position = data.getPosition(); position < endPosition; ) {
            // Each child box starts with its size and type
            int boxSize = data.readInt() + position;
            // Unlike the container search, a bad child size here rejects the whole list rather
            // than stopping early.
            if (boxSize <= position || boxSize > endPosition) {
                return null;
            }
            int boxType = data.readInt();
            if (boxType == TYPE_MESH_BOX) {
                Projection.Mesh mesh = readMesh(data);
                if (mesh == null) {
                    return null;
                }
                meshes.add(mesh);
            }
            // The jump to the box end does not depend on how far readMesh consumed, and boxes of
            // other types are skipped by this same step.
            data.setPosition(boxSize);
            position = boxSize;
        }
        return meshes;
    }

    private static int decodeZigZag(int n) {
        return -(n & 1) ^ (n >> 1);
    }
}
