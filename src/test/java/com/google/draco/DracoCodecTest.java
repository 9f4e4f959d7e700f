/*
 * Round-trip tests for the Draco codec. A mesh and a point cloud are encoded to bytes, then
 * decoded into new objects, and their geometry or attribute values are compared with the inputs. A
 * final test feeds the decoder bytes that cannot be decoded and the encoder a mesh that cannot be
 * encoded, and checks that both report an error status without throwing.
 */
package com.google.draco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class DracoCodecTest {
  private static DracoVectorForFloat floats(float... values) {
    return new DracoVectorForFloat(values);
  }

  /**
   * Two triangles share the edge from point 1 to point 2. The last corner's z is 0.5f, so not all
   * points lie in one plane.
   */
  private static DracoMesh square() {
    DracoMesh mesh = new DracoMesh();
    mesh.setNumberOfPoints(4);
    mesh.addPositions(4, floats(0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0.5f));
    mesh.addFaceIndices(0, 1, 2);
    mesh.addFaceIndices(2, 1, 3);
    return mesh;
  }

  /** Each face as its three corner positions, rounded to the quantization step, in a fixed order. */
  private static List<String> triangles(DracoMesh mesh) {
    List<String> triangles = new ArrayList<>();
    for (int f = 0; f < mesh.getNumFaces(); f++) {
      List<String> corners = new ArrayList<>();
      // Faces hold point ids as longs, while getPosition takes an int index.
      for (long point : mesh.getFace(f)) {
        List<Float> p = mesh.getPosition(0, (int) point);
        // Rounding to three decimals absorbs the small shifts that position quantization adds.
        corners.add(String.format("%.3f %.3f %.3f", p.get(0), p.get(1), p.get(2)));
      }
      // Sorting the corners, then the triangles, makes the comparison independent of the point and
      // face order the decoder produces.
      Collections.sort(corners);
      triangles.add(String.join(", ", corners));
    }
    Collections.sort(triangles);
    return triangles;
  }

  @Test
  public void meshSurvivesEncodeAndDecode() {
    DracoMesh mesh = square();
    DracoEncoder encoder = new DracoEncoder();
    encoder.SetSpeedOptions(5, 5);
    encoder.SetAttributeQuantization(DracoGeometryAttribute.Type.POSITION, 14);
    DracoEncoderBuffer buffer = new DracoEncoderBuffer();
    assertEquals(DracoStatus.Code.OK, encoder.EncodeMeshToBuffer(mesh, buffer).code());
    DracoByteBuffer bytes = buffer.byteBuffer();
    // The byte view holds the same number of bytes as the encoder buffer reports.
    assertEquals(buffer.size(), bytes.size());

    DracoMesh decoded = new DracoMesh();
    assertEquals(DracoStatus.Code.OK, new DracoDecoder().decodeMesh(bytes, decoded).code());
    assertEquals(2, decoded.getNumFaces());
    // Geometry is compared rather than raw indices, because decoding may renumber the points.
    assertEquals(triangles(mesh), triangles(decoded));
  }

  @Test
  public void pointCloudSurvivesEncodeAndDecode() {
    DracoPointCloud cloud = new DracoPointCloud();
    cloud.setNumberOfPoints(3);
    // Attribute ids follow the order of addition: positions 0, colors 1, batch ids 2, generic
    // values 3.
    cloud.addPositions(3, floats(0, 0, 0, 1, 2, 3, -4, 5, 6));
    cloud.addColors(3, floats(1, 0, 0, 0, 1, 0, 0, 0, 1));
    cloud.addBatchIds(3, new DracoVectorForInteger(new int[] {10, 11, 12}));
    // Six shorts over three points give two values per point: (-1,1), (-2,2) and (-3,3).
    cloud.addGenericAttributeValues(3, new DracoVectorForShort(new short[] {-1, 1, -2, 2, -3, 3}));
    DracoEncoderBuffer buffer = new DracoEncoderBuffer();
    assertEquals(DracoStatus.Code.OK, new DracoEncoder().EncodePointCloudToBuffer(cloud, buffer).code());

    DracoPointCloud decoded = new DracoPointCloud();
    assertEquals(DracoStatus.Code.OK, new DracoDecoder().decodePointCloud(buffer.byteBuffer(), decoded).code());
    assertEquals(3, decoded.getNumberOfPoints());
    DracoVectorForShort generic = new DracoVectorForShort();
    for (int p = 0; p < 3; p++) {
      // Positions and colors are compared exactly here, with no rounding.
      assertEquals(cloud.getPosition(0, p), decoded.getPosition(0, p));
      assertEquals(cloud.getColor(1, p), decoded.getColor(1, p));
      assertEquals(10 + p, decoded.getBatchId(2, p));
      // The same vector is refilled for each point and holds that point's two values.
      decoded.getGenericAttributeValues(3, p, generic);
      assertEquals(List.of((short) -(p + 1), (short) (p + 1)), generic);
    }
  }

  @Test
  public void failuresAreReportedAsStatus() {
    DracoMesh target = square();
    DracoDecoder decoder = new DracoDecoder();
    // These five bytes are not a Draco stream, so decoding fails with this specific message.
    DracoStatus status = decoder.decodeMesh(new DracoByteBuffer(new byte[] {1, 2, 3, 4, 5}), target);
    assertEquals(DracoStatus.Code.DRACO_ERROR, status.code());
    assertEquals("Not a Draco file.", status.error_msg());
    // An empty buffer also fails, even when decoded as a point cloud into a mesh target.
    assertNotEquals(DracoStatus.Code.OK, decoder.decodePointCloud(new DracoByteBuffer(), target).code());
    // Both failed decodes left the target's two faces in place.
    assertEquals(2, target.getNumFaces());

    // This mesh has points and positions but no faces, and encoding it is expected to fail with a
    // non-empty message.
    DracoMesh noFaces = new DracoMesh();
    noFaces.setNumberOfPoints(3);
    noFaces.addPositions(3, floats(0, 0, 0, 1, 0, 0, 0, 1, 0));
    status = new DracoEncoder().EncodeMeshToBuffer(noFaces, new DracoEncoderBuffer());
    assertEquals(DracoStatus.Code.DRACO_ERROR, status.code());
    assertTrue(status.error_msg().length() > 0);
  }
}
