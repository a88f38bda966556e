// Stand-in for ExoPlayer's spherical-video Projection: the one on Maven Central is package-private,
// so unnamed.ProjectionDecoder can't use it. It holds one mesh, or one for each eye, and the stereo
// mode; each mesh holds the sub-meshes that ProjectionDecoder read.
package com.google.android.exoplayer2.video.spherical;

public final class Projection {
    public final Mesh leftMesh;
    public final Mesh rightMesh;
    public final int stereoMode;

    public Projection(Mesh mesh, int stereoMode) {
        this(mesh, mesh, stereoMode);
    }

    public Projection(Mesh leftMesh, Mesh rightMesh, int stereoMode) {
        this.leftMesh = leftMesh;
        this.rightMesh = rightMesh;
        this.stereoMode = stereoMode;
    }

    public static final class Mesh {
        public final SubMesh[] subMeshes;

        public Mesh(SubMesh... subMeshes) {
            this.subMeshes = subMeshes;
        }
    }

    public static final class SubMesh {
        public final int textureId;
        public final float[] vertices;
        public final float[] textureCoords;
        public final int mode;

        /**
         * This stub does not check that vertices and textureCoords hold the same number of
         * vertices, unlike ExoPlayer, which asserts it.
         */
        public SubMesh(int textureId, float[] vertices, float[] textureCoords, int mode) {
            this.textureId = textureId;
            this.vertices = vertices;
            this.textureCoords = textureCoords;
            this.mode = mode;
        }
    }
}
