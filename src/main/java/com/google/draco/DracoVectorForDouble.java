/*
 * Exposes a sequence of doubles, reached through a long handle, as a random-access List<Double>.
 * Each List method unboxes its argument and calls a private do* method. That method passes
 * swigCPtr and this on to a single dracoJNI function. Insertions and removals increment modCount
 * before delegating, which keeps AbstractList's fail-fast iterators honest. A wrapper built by any
 * public constructor owns its handle, and delete releases it once and then zeroes it.
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoVectorForDouble extends AbstractList<Double> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoVectorForDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoVectorForDouble obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoVectorForDouble obj) {
    long ptr = 0;
    if(obj != null) {
      if(!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the dracoJNI call makes repeat calls, including a later finalize,
   * no-ops.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoVectorForDouble(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoVectorForDouble(double[] initialElements) {
    this();
    // All slots are reserved up front, then each double is appended; an empty array reserves 0 and
    // adds nothing.
    reserve(initialElements.length);
    for (double element : initialElements) {
      add(element);
    }
  }

  public DracoVectorForDouble(Iterable<Double> initialElements) {
    this();
    for (Double element : initialElements) {
      // A null entry in the Iterable throws during doubleValue, partway through filling.
      add(element.doubleValue());
    }
  }

  public Double get(int index)  {
    return doGet(index);
  }

  public Double set(int index, Double e) {
    // Unboxing happens first, so a null e throws before the vector is touched.
    return doSet(index, e.doubleValue());
  }

  public boolean add(Double e) {
    modCount++;
    doAdd(e.doubleValue());
    return true;
  }

  public void add(int index, Double e) {
    modCount++;
    doAdd(index, e.doubleValue());
  }

  public Double remove(int index) {
    modCount++;
    // The element comes back as a primitive double and is boxed to Double for the List contract.
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    // Called by AbstractList for subList(...).clear(), and it removes [fromIndex, toIndex) through
    // one dracoJNI call.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public int capacity() {
    return doCapacity();
  }

  public void reserve(int n) {
    doReserve(n);
  }

  public DracoVectorForDouble() {
    this(dracoJNI.new_DracoVectorForDouble__SWIG_0(), true);
  }

  public DracoVectorForDouble(DracoVectorForDouble other) {
    // Uses getCPtr, so a null source yields handle 0 rather than an exception here.
    this(dracoJNI.new_DracoVectorForDouble__SWIG_1(getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoVectorForDouble_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoVectorForDouble_clear(swigCPtr, this);
  }

  public DracoVectorForDouble(int count, double value) {
    // Fills count slots with value in a single call.
    this(dracoJNI.new_DracoVectorForDouble__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoVectorForDouble_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoVectorForDouble_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoVectorForDouble_doSize(swigCPtr, this);
  }

  private void doAdd(double e) {
    dracoJNI.DracoVectorForDouble_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, double e) {
    dracoJNI.DracoVectorForDouble_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  private double doRemove(int index) {
    return dracoJNI.DracoVectorForDouble_doRemove(swigCPtr, this, index);
  }

  private double doGet(int index) {
    return dracoJNI.DracoVectorForDouble_doGet(swigCPtr, this, index);
  }

  private double doSet(int index, double e) {
    return dracoJNI.DracoVectorForDouble_doSet(swigCPtr, this, index, e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoVectorForDouble_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
