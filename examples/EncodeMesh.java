/*
 * Builds a two-triangle square in memory, encodes it into a Draco byte buffer, decodes those bytes
 * into a fresh mesh and prints what came back. Encoder and decoder report failure through a
 * returned status rather than by throwing, so each step checks the status code and turns a failure
 * into an exception before going on.
 */
import com.google.draco.DracoByteBuffer;
import com.google.draco.DracoDecoder;
import com.google.draco.DracoEncoder;
import com.google.draco.DracoEncoderBuffer;
import com.google.draco.DracoGeometryAttribute;
import com.google.draco.DracoMesh;
import com.google.draco.DracoStatus;
import com.google.draco.DracoVectorForFloat;

/** Builds a small mesh, encodes it to Draco bytes and decodes them again. */
public class EncodeMesh {
  public static void main(String[] args) {
    DracoMesh mesh = new DracoMesh();
    // The point count is set before any attribute is added, since the position values below are
    // split across these four points.
    mesh.setNumberOfPoints(4);
    // Twelve floats over four points gives three components per point: (0,0,0), (1,0,0), (0,1,0)
    // and (1,1,0).
    mesh.addPositions(4, new DracoVectorForFloat(new float[] {0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0}));
    mesh.addFaceIndices(0, 1, 2);
    mesh.addFaceIndices(2, 1, 3);

    DracoEncoder encoder = new DracoEncoder();
    // Positions are quantized to 11 bits, so the decoded coordinates may differ slightly from the
    // inputs.
    encoder.SetAttributeQuantization(DracoGeometryAttribute.Type.POSITION, 11);
    DracoEncoderBuffer buffer = new DracoEncoderBuffer();
    DracoStatus status = encoder.EncodeMeshToBuffer(mesh, buffer);
    if (status.code() != DracoStatus.Code.OK) {
      throw new IllegalStateException("encoding failed: " + status.error_msg());
    }
    DracoByteBuffer bytes = buffer.byteBuffer();
    System.out.println("encoded " + bytes.size() + " bytes");

    DracoMesh decoded = new DracoMesh();
    // The same status variable is reused, and the decoder writes into an empty mesh supplied by
    // the caller.
    status = new DracoDecoder().decodeMesh(bytes, decoded);
    if (status.code() != DracoStatus.Code.OK) {
      throw new IllegalStateException("decoding failed: " + status.error_msg());
    }
    System.out.println("decoded " + decoded.getNumFaces() + " faces, " + decoded.getNumberOfPoints() + " points");
    for (int f = 0; f < decoded.getNumFaces(); f++) {
      System.out.println("face " + f + ": " + decoded.getFace(f));
    }
    for (int p = 0; p < decoded.getNumberOfPoints(); p++) {
      // Attribute id 0 is the positions, because they were the first attribute added to the mesh.
      System.out.println("point " + p + ": " + decoded.getPosition(0, p));
    }
  }
}
