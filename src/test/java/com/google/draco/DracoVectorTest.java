/*
 * Exercises the native vector proxies as ordinary java.util.List objects. Indexed edits, bulk
 * removal through subList, the copy and fill constructors, capacity, clearing and deleting are all
 * covered, along with equality against List.of for every element type. Out-of-range indices must
 * throw IndexOutOfBoundsException in Java and leave the vector unchanged.
 */
package com.google.draco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class DracoVectorTest {
  @Test
  public void nativeVectorsWorkAsLists() {
    DracoVectorForInteger vector = new DracoVectorForInteger(new int[] {1, 2, 3});
    // The vector [1,2,3] becomes [1,5,3], and set returns the old value 2.
    assertEquals(Integer.valueOf(2), vector.set(1, 5));
    vector.add(0, 9);
    vector.add(7);
    // After add(0,9) and add(7) the vector is [9,1,5,3,7], so removing index 1 returns 1 and
    // leaves [9,5,3,7].
    assertEquals(Integer.valueOf(1), vector.remove(1));
    assertEquals(List.of(9, 5, 3, 7), vector);
    // Clearing the view of indices 1 and 2 removes 5 and 3 through removeRange.
    vector.subList(1, 3).clear();
    assertEquals(List.of(9, 7), vector);
    assertEquals(List.of(9, 7), new DracoVectorForInteger(vector));
    assertEquals(List.of(9, 7), new DracoVectorForInteger(List.of(9, 7)));
    assertEquals(List.of(4, 4, 4), new DracoVectorForInteger(3, 4));
    vector.reserve(100);
    assertTrue(vector.capacity() >= 100);
    vector.clear();
    assertTrue(vector.isEmpty());
    vector.delete();

    assertEquals(List.of(4000000000L, 0L), new DracoVectorForLong(new long[] {4000000000L, 0}));
    assertEquals(List.of((short) -3), new DracoVectorForShort(new short[] {-3}));
    assertEquals(List.of((byte) -7), new DracoByteBuffer(new byte[] {-7}));
    assertEquals(List.of(true, false), new DracoVectorForBoolean(new boolean[] {true, false}));
    assertEquals(List.of(1.5f), new DracoVectorForFloat(new float[] {1.5f}));
    assertEquals(List.of(2.25), new DracoVectorForDouble(new double[] {2.25}));
  }

  @Test
  public void indexOutOfRangeThrowsInJava() {
    DracoVectorForLong vector = new DracoVectorForLong(1, 5L);
    assertThrows(IndexOutOfBoundsException.class, () -> vector.get(1));
    assertThrows(IndexOutOfBoundsException.class, () -> vector.set(-1, 1L));
    // Index 2 is past size 1, so even insertion there is out of range.
    assertThrows(IndexOutOfBoundsException.class, () -> vector.add(2, 1L));
    assertThrows(IndexOutOfBoundsException.class, () -> vector.remove(1));
    // None of the failed calls changed the vector.
    assertEquals(List.of(5L), vector);
  }
}
