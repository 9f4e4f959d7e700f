/*
 * Checks how point-cloud attributes are stored and read back. Ids follow the order of addition,
 * and the component count is the value count divided by the point count. Each getter form returns
 * the right slice, including output-array and output-vector forms. Generic values round-trip
 * through every vector element type and convert to the type of the reading vector. Attributes
 * whose value count does not divide by the point count are refused, and mesh faces read back as
 * longs.
 */
package com.google.draco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class DracoPointCloudTest {
  private static DracoVectorForFloat floats(float... values) {
    return new DracoVectorForFloat(values);
  }

  @Test
  public void attributesReadBackInEveryForm() {
    DracoPointCloud cloud = new DracoPointCloud();
    cloud.setNumberOfPoints(2);
    assertEquals(2, cloud.getNumberOfPoints());

    int positions = cloud.addPositions(2, floats(0, 1, 2, 3, 4, 5));
    int normals = cloud.addNormals(2, floats(0, 0, 1, 0, 1, 0));
    // Four floats over two points give two components per point.
    int texCoords = cloud.addTexCoordinates(2, floats(0.5f, 0.25f, 1, 0));
    // Eight floats over two points give four components, so point 1 is (0,1,0,1).
    int colors = cloud.addColors(2, floats(1, 0, 0, 1, 0, 1, 0, 1));
    int batchIds = cloud.addBatchIds(2, new DracoVectorForInteger(new int[] {7, 8}));
    assertEquals(List.of(0, 1, 2, 3, 4), List.of(positions, normals, texCoords, colors, batchIds));
    assertEquals(2, cloud.getNumberOfComponents(texCoords));
    assertEquals(4, cloud.getNumberOfComponents(colors));

    assertEquals(List.of(3f, 4f, 5f), cloud.getPosition(positions, 1));
    // Component 1 of normal point 1, which is (0,1,0), is 1.
    assertEquals(1f, cloud.getNormal(normals, 1, 1), 0);
    float[] uv = new float[2];
    // The SFCT form writes point 0's two coordinates into the caller's array.
    cloud.getTexCoordSFCT(texCoords, 0, uv);
    assertArrayEquals(new float[] {0.5f, 0.25f}, uv, 0);
    assertEquals(List.of(0f, 1f, 0f, 1f), cloud.getColor(colors, 1));
    assertEquals(8, cloud.getBatchId(batchIds, 1));

    DracoByteBuffer bytes = new DracoByteBuffer();
    // Two bytes over two points is one byte per point, so point 1 reads back -2.
    cloud.getGenericAttributeValues(cloud.addGenericAttributeValues(2, new DracoByteBuffer(new byte[] {-1, -2})), 1, bytes);
    assertEquals(List.of((byte) -2), bytes);
    DracoVectorForShort shorts = new DracoVectorForShort();
    // Four shorts over two points is two per point, so point 1 reads back (-300, 4).
    cloud.getGenericAttributeValues(cloud.addGenericAttributeValues(2, new DracoVectorForShort(new short[] {1, 2, -300, 4})), 1, shorts);
    assertEquals(List.of((short) -300, (short) 4), shorts);
    DracoVectorForInteger ints = new DracoVectorForInteger();
    cloud.getGenericAttributeValues(cloud.addGenericAttributeValues(2, new DracoVectorForInteger(new int[] {1, -70000})), 1, ints);
    assertEquals(List.of(-70000), ints);
    DracoVectorForLong longs = new DracoVectorForLong();
    // 4000000000 does not fit in an int and must come back unchanged through the long vector.
    cloud.getGenericAttributeValues(cloud.addGenericAttributeValues(2, new DracoVectorForLong(new long[] {1, 4000000000L})), 1, longs);
    assertEquals(List.of(4000000000L), longs);
    DracoVectorForFloat floats = new DracoVectorForFloat();
    cloud.getGenericAttributeValues(cloud.addGenericAttributeValues(2, floats(0.5f, -1.5f)), 1, floats);
    assertEquals(List.of(-1.5f), floats);
    DracoVectorForDouble doubles = new DracoVectorForDouble();
    cloud.getGenericAttributeValues(cloud.addGenericAttributeValues(2, new DracoVectorForDouble(new double[] {0.1, 1e300})), 1, doubles);
    assertEquals(List.of(1e300), doubles);
    // Values are converted to the element type of the vector that reads them.
    cloud.getGenericAttributeValues(batchIds, 0, doubles);
    assertEquals(List.of(7.0), doubles);
  }

  @Test
  public void valuesThatDoNotDivideByThePointCountAreRefused() {
    DracoPointCloud cloud = new DracoPointCloud();
    // Three values over two points do not divide evenly, so -1 is returned and no attribute is
    // added.
    assertEquals(-1, cloud.addPositions(2, floats(0, 1, 2)));
    // A point count of 0 is refused with -1.
    assertEquals(-1, cloud.addGenericAttributeValues(0, new DracoVectorForShort(new short[] {1})));
    // Three floats for one point are accepted. Being the first attribute that was kept, it gets id
    // 0.
    assertEquals(0, cloud.addColors(1, floats(1, 1, 1)));
  }

  @Test
  public void meshFacesReadBack() {
    DracoMesh mesh = new DracoMesh();
    mesh.setNumberOfPoints(4);
    // Faces can be added without any attribute and are read back by index.
    mesh.addFaceIndices(0, 1, 2);
    mesh.addFaceIndices(2, 1, 3);
    assertEquals(2, mesh.getNumFaces());
    assertEquals(List.of(2L, 1L, 3L), mesh.getFace(1));
    long[] face = new long[3];
    // The SFCT form copies face 0's point ids into the given long array.
    mesh.getFaceSFCT(0, face);
    assertArrayEquals(new long[] {0, 1, 2}, face);
  }
}
